/*
 * Shows the top-level keys of a JSON form catalogue as a list. onCreate first reads the catalogue
 * cached under "FORMDATA" in preferences, and only when nothing is cached does fetchFormData
 * download it with a Volley GET on the app-wide request queue. A downloaded response goes through
 * the same populateForm path as the cached copy and is then cached, so later openings of this
 * screen make no network call. A cached copy that fails to parse is ignored silently, leaving an
 * empty list and no retry.
 */
package com.dallefen.rtoownerinfo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import com.dallefen.rtoownerinfo.R;
import com.dallefen.rtoownerinfo.app.AppController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.list.RtoFormAdapter;
import prefs.PreferenceUtils;
import util.Navigator;
import util.StringDecoder;
import common.AdLoader;
import common.BaseActivity;

public class RTOFormActivity extends BaseActivity {

    private RecyclerView formList;
    private List<String> formItems;


    /**
     * Appends every key of the object to formItems without clearing it, then installs a fresh
     * adapter; for {"A":1,"B":2} the list shows A and B.
     */
    private void populateForm(JSONObject jsonObject){
        System.out.println("string "+jsonObject);
        Iterator<String> objectIterator= jsonObject.keys();
        while (objectIterator.hasNext()) {
            String key = objectIterator.next();
            formItems.add(key);
        }
        formList.setAdapter(new RtoFormAdapter(this, formItems));
    }
    public void fetchFormData(final Context context) {
        // The dialog is tied to this activity, while context, the application context passed from
        // onCreate, is used only for preferences and error toasts.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The request URL is stored encoded in two parts
        String url = StringDecoder.decode("b5Z/cCSySHNu7B4LD6im87eiyY2Z0vjbVyiCjIXNqzU=", getApplicationContext())
                + StringDecoder.decode("CEsZyRdaRXKaT4F/vBh4AHxo0rFCddytz4SlcIeVkekDw3LxCo/0L6MDWxDofrEN", getApplicationContext());
        // The dialog is dismissed on every outcome: success, parse failure and network error. Both
        // failures also show the error toast.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            populateForm(jsonObject);
                            // Written only after parsing and populating succeed, so a response
                            // that fails to parse is never cached and the next opening downloads
                            // again.
                            PreferenceUtils.putString(context,"FORMDATA", response);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Navigator.showError(context, e);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Navigator.showError(context, error);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }) {
        };
        // Volley delivers both listeners on the main thread, which the adapter and dialog updates
        // above rely on.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the recent-searches screen; its empty-state message and search
        // button are hidden just below.
        setContentView(R.layout.activity_recent_searches);
        LinearLayout adContainer = findViewById(R.id.nativeAdContainer);
        AdLoader.loadNativeAd(this, adContainer);
        findViewById(R.id.norecentsearches).setVisibility(View.GONE);
        findViewById(R.id.gotosearch).setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, getString(R.string.rto_form), true);

        formList = findViewById(R.id.rv);
        formList.setLayoutManager(new LinearLayoutManager(this));
        // Created before either branch because populateForm adds to it directly.
        formItems = new ArrayList<>();
        // Use cached form data when present, otherwise download it
        String data = PreferenceUtils.getString(getApplicationContext(), "FORMDATA", null);
        // A null preference means no download has been cached yet.
        if(data == null){
            fetchFormData(getApplicationContext());
        }else {
            try {
                populateForm(new JSONObject(data));
            }catch (Exception e){

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
