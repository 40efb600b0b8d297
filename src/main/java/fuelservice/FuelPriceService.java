/*
 * The static instance holds one shared Client. fetchPrices builds a GET for the URL, runs it on
 * OkHttp's background threads, parses the body, and posts either onSuccess or onFailure to the
 * main looper. Every failure, from a malformed URL to a missing JSON key, reaches onFailure with
 * the exception's message, which may be null.
 */
package fuelservice;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fuelmodel.FuelPriceResponse;
import fuelmodel.NamedItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the fuel price list: a JSON object whose "items" array holds objects with name, city,
 * petrol and diesel. Results reach the callback on the main thread.
 */
public class FuelPriceService {

    public static final FuelPriceService instance = new FuelPriceService();

    /**
     * Created along with the service, so every caller of getClient shares one OkHttp client and
     * its connection pool.
     */
    private final Client client = new Client();

    public Client getClient() {
        return client;
    }

    public static class Client {
        private final OkHttpClient http = new OkHttpClient();
        /**
         * Tied to the main looper, so results arrive on the UI thread whichever thread called
         * fetchPrices.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public void fetchPrices(String url, final FuelPriceCallback callback) {
            Request request;
            try {
                // Request.Builder.url throws IllegalArgumentException for text that is not an http
                // or https URL. That case is reported through the same main-thread path instead of
                // being thrown to the caller.
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                fail(callback, e.getMessage());
                return;
            }
            http.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Any status code reaches this parsing. A body that is not a JSON object
                        // with an "items" array throws and goes to fail.
                        JSONArray array = new JSONObject(response.body().string()).getJSONArray("items");
                        List<NamedItem> items = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject entry = array.getJSONObject(i);
                            // getString throws when any of the four keys is missing, which fails
                            // the whole list instead of skipping that one entry.
                            items.add(new NamedItem(entry.getString("name"), entry.getString("city"),
                                    entry.getString("petrol"), entry.getString("diesel")));
                        }
                        final FuelPriceResponse result = new FuelPriceResponse(items);
                        mainHandler.post(() -> callback.onSuccess(result));
                    } catch (Exception e) {
                        // Catches every exception, a null body included, so onFailure is the only
                        // outcome other than onSuccess.
                        fail(callback, e.getMessage());
                    }
                }
            });
        }

        /**
         * It posts even when already on the main thread, so the callback always runs after
         * fetchPrices has returned, never inside it.
         */
        private void fail(final FuelPriceCallback callback, final String message) {
            mainHandler.post(() -> callback.onFailure(message));
        }
    }
}
