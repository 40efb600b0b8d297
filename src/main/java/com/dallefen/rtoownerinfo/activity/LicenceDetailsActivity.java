/*
 * Looks up a driving licence by number and birth date through a POST request, saves the returned
 * licence and its vehicle classes in the local database, and lists past lookups. onCreate wires
 * the two date pickers and the search button, and the button calls fetchLicenceDetails only once
 * both inputs are filled. When the response parses, that method saves the data, opens
 * ShowDLInfoActivity with the licence id and number, and calls loadRecentSearches to rebuild the
 * list. loadRecentSearches reads one row per licence number from tblLicenceDetails and gives each
 * list row delete, share and open actions.
 */
package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.TimeoutError;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.dallefen.rtoownerinfo.R;

import database.DatabaseHelper;

import model.LicenceRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Navigator;
import util.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AdLoader;
import common.BaseActivity;

@SuppressLint("WrongConstant")
public class LicenceDetailsActivity extends BaseActivity {
    /**
     * These three fields hold today's date. They are refreshed on each picker tap and used as the
     * date the picker opens on.
     */
    int currentYear;
    int currentMonth;
    int currentDayOfMonth;
    EditText licenceNumberInput;
    TextView birthDateText;
    Button findDetailsButton;
    ImageView datePickerButton;
    ProgressDialog progressDialog;
    DatabaseHelper recentSearchDatabase;
    ListView recentSearchList;
    /**
     * These are the rows behind the list adapter, and each loadRecentSearches call rebuilds them
     * together with licenceRecords. Both lists are filled in the same order, so a list position
     * indexes both.
     */
    List<HashMap<String, String>> recentSearchRows;
    List<LicenceRecord> licenceRecords;
    /**
     * Only the date pickers set this field. The search button does nothing but show a toast while
     * it is null or empty. The format has no zero padding, so 5 March 2001 becomes "5-3-2001".
     */
    String selectedBirthDate;
    LinearLayout resultContainer;
    CardView resultCard;

    /**
     * Sends the licence number and the birth date text to the lookup endpoint on a new Volley
     * queue. The response listener parses the JSON, stores the licence row and its class rows
     * through DatabaseHelper, then navigates to the detail screen and refreshes the recent list.
     * The error listener logs the error and closes the progress dialog.
     */
    public void fetchLicenceDetails() {
        progressDialog = new ProgressDialog(LicenceDetailsActivity.this);
        progressDialog.setMessage("Getting Licence Data...");
        progressDialog.show();

        if ((this.licenceNumberInput.getText().toString()).equals("")) {
            this.licenceNumberInput.setError("Enter Licence Number");
            this.licenceNumberInput.requestFocus();
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(this);
        // The endpoint URL is produced at run time by StringDecoder rather than written out here.
        String decoded = StringDecoder.decode("s+Ek31At0Qh3sbfO82az9GpIGVQaGbSIJUOcGyvx78FiFeTTeK5up0UUA6HNMXXM", getApplicationContext());

        StringRequest myReq = new StringRequest(Request.Method.POST, decoded,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Only checks that a status key is present; its value is ignored. A
                            // missing key or a body that is not JSON throws, and the response is
                            // dropped with the error toast.
                            jsonObject.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Navigator.showError(LicenceDetailsActivity.this, e);
                            return;
                        }

                        try {
                            // Every field below is read with getString. One missing key throws
                            // before anything is saved and skips the navigation; the user sees
                            // the error toast.
                            JSONObject jsonObjectDl = jsonObject.getJSONObject("dl");
                            Log.e("Json Array len::", "" + jsonObjectDl.length());
                            Log.e("Json Array::", jsonObjectDl.toString());
                            String id = jsonObjectDl.getString("id");
                            String dl_no = jsonObjectDl.getString("dl_no");
                            String dob = jsonObjectDl.getString("dob");
                            String status = jsonObjectDl.getString("status");
                            String name = jsonObjectDl.getString("name");
                            String date_of_issue = jsonObjectDl.getString("date_of_issue");
                            String last_transaction_at = jsonObjectDl.getString("last_transaction_at");
                            String non_transport_from = jsonObjectDl.getString("non_transport_from");
                            String non_transport_to = jsonObjectDl.getString("non_transport_to");
                            String transport_from = jsonObjectDl.getString("transport_from");
                            String transport_to = jsonObjectDl.getString("transport_to");
                            String hazardous_valid_till = jsonObjectDl.getString("hazardous_valid_till");
                            String hill_valid_till = jsonObjectDl.getString("hill_valid_till");
                            JSONArray jsonArrayDlClass = jsonObjectDl.getJSONArray("dl_class");
                            SQLiteDatabase db = recentSearchDatabase.getReadableDatabase();
                            String dlQuery = "select * from tblLicenceDetails where dl_no = ?";
                            Cursor existingRows = db.rawQuery(dlQuery, new String[]{dl_no});
                            existingRows.close();
                            // The save result is only logged. The class rows are saved, and
                            // navigation happens, whether or not this insert succeeded.
                            boolean licenceSaved = recentSearchDatabase.saveLicenceDetails(id, dl_no, dob, status, name, date_of_issue, last_transaction_at, non_transport_from, non_transport_to, transport_from, transport_to, hazardous_valid_till, hill_valid_till);
                            if (licenceSaved) {
                                Log.e("response:", "Success");
                            } else {
                                Log.e("response:", "Not Success");
                            }

                            // Each entry of dl_class is saved as its own class-of-vehicle row,
                            // keyed by its own id and dl_id. A failed insert is only logged, and
                            // the loop carries on.
                            for (int i = 0; i < jsonArrayDlClass.length(); i++) {
                                JSONObject jsonObjectClassOfVehicle = jsonArrayDlClass.getJSONObject(i);
                                boolean classSaved = recentSearchDatabase.saveClassOfVehicle(
                                        jsonObjectClassOfVehicle.getString("id"),
                                        jsonObjectClassOfVehicle.getString("dl_id"),
                                        jsonObjectClassOfVehicle.getString("class_of_vehicle"),
                                        jsonObjectClassOfVehicle.getString("cov_issue_date")
                                );
                                if (classSaved) {
                                    Log.e("response:", "Success");
                                } else {
                                    Log.e("response:", "Not Success");
                                }
                            }

                            Log.e("response:", "Success");

                            // This sends the same two extras, id and dl_no, that a tap on a list
                            // row sends, so both paths open the detail screen the same way.
                            Intent intent = new Intent(LicenceDetailsActivity.this, ShowDLInfoActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("dl_no", dl_no);
                            startActivity(intent);

                            // The list is reloaded after saving so the new licence shows up when
                            // the user comes back to this screen.
                            loadRecentSearches();

                        } catch (Exception exp) {
                            // Any failure in parsing or saving, including a missing key, ends
                            // here. Once that happens the remaining steps, including navigation,
                            // are skipped.
                            Navigator.showError(LicenceDetailsActivity.this, exp);
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.i("Volley error", error.toString());


                        // The dialog is dismissed on every error type so the screen does not stay
                        // blocked behind the spinner.
                        progressDialog.dismiss();

                        if (error instanceof TimeoutError) {
                        } else if (error instanceof com.android.volley.NoConnectionError) {

                        } else if (error instanceof AuthFailureError) {

                        } else if (error instanceof com.android.volley.ServerError) {

                        } else if (error instanceof NetworkError) {

                        } else if (error instanceof ParseError) {

                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                param.put("dl_no", licenceNumberInput.getText().toString());
                param.put("dob", birthDateText.getText().toString());
                return param;
            }
        };

        queue.add(myReq);
    }

    /**
     * Rebuilds licenceRecords and recentSearchRows from the database and binds a new SimpleAdapter
     * to the list. Because it reads only saved rows, it runs at startup, after a successful fetch,
     * and after each delete.
     */
    public void loadRecentSearches() {
        licenceRecords = new ArrayList<LicenceRecord>();
        recentSearchRows = new ArrayList<>();

        SQLiteDatabase db = this.recentSearchDatabase.getReadableDatabase();
        // Grouping by dl_no yields one row per licence number, so a licence looked up several
        // times appears only once.
        final Cursor cursor = db.rawQuery("SELECT * FROM tblLicenceDetails group by dl_no", null);
        Log.e("ans::", String.valueOf(cursor.getCount()));
        int[] to = {R.id.tvVehicleNumber, R.id.tvNameOne, R.id.tvDOItwo};
        while (cursor.moveToNext()) {
            LicenceRecord licenceRecord = new LicenceRecord();
            // Columns are read by position: 0 is the id, 1 the licence number, 4 the name and 5
            // the issue date. Reordering the table columns would put the wrong values in these
            // fields.
            licenceRecord.setId(cursor.getString(0));
            licenceRecord.setName(cursor.getString(4));
            licenceRecord.setLicenceNumber(cursor.getString(1));
            licenceRecord.setDateOfIssue(cursor.getString(5));
            licenceRecords.add(licenceRecord);
        }
        cursor.close();

        for (int i = 0; i < licenceRecords.size(); i++) {
            LicenceRecord licenceRecord = licenceRecords.get(i);
            HashMap<String, String> item = new HashMap<>();
            item.put("dl_no", licenceRecord.getLicenceNumber());
            item.put("name", licenceRecord.getName());
            item.put("DOI", licenceRecord.getDateOfIssue());
            recentSearchRows.add(item);
        }

        System.out.println("List Size " + recentSearchRows.size());

        // This only ever shows the result area. It stays as it was when there are no rows.
        if (recentSearchRows.size() > 0) {
            resultContainer.setVisibility(View.VISIBLE);
            resultCard.setVisibility(View.VISIBLE);
        }

        // The three map keys fill the three TextViews of list_licence_details in order: licence
        // number, name and date of issue.
        final SimpleAdapter adapter = new SimpleAdapter(this, recentSearchRows, R.layout.list_licence_details, new String[]{"dl_no", "name", "DOI"}, to) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // The superclass binds the text. The same position then picks the matching
                // LicenceRecord, which supplies the id and number for the click handlers.
                View view = super.getView(position, convertView, parent);
                LicenceRecord licenceRecord = licenceRecords.get(position);
                final String id = licenceRecord.getId();
                final String licenceNumber = licenceRecord.getLicenceNumber();
                ImageView shareApp = view.findViewById(R.id.imgShareApp);
                View delete = view.findViewById(R.id.imgDelete);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the licence by number and id, then rebuilds the whole list from
                        // the database, so the list shows what is stored and not the in-memory
                        // rows.
                        recentSearchDatabase.deleteLicence(licenceNumber, id);
                        Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();
                        recentSearchRows.remove(position);
                        loadRecentSearches();
                    }
                });

                shareApp.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The shared text is a store link built from this app's package name.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Please Download : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(LicenceDetailsActivity.this, ShowDLInfoActivity.class);
                        i.putExtra("id", id);
                        i.putExtra("dl_no", licenceNumber);
                        startActivity(i);
                    }
                });
                return view;
            }
        };

        recentSearchList.setAdapter(adapter);

    }

    /**
     * Inflates the form, loads a native ad into its container and opens the database helper. It
     * then attaches the picker, search and list behaviour, and finally shows the stored searches.
     */
    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_licence_details);
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdLoader.loadNativeAd(this, nativeAdContainer);

        licenceNumberInput = findViewById(R.id.txtLicenceNumber);
        birthDateText = findViewById(R.id.txtBirthDate);
        datePickerButton = findViewById(R.id.datePicker);
        findDetailsButton = findViewById(R.id.btnFindLicenceDetails);
        recentSearchList = findViewById(R.id.lvDisplayLicenceDetails);
        resultContainer = findViewById(R.id.liner);
        resultCard = findViewById(R.id.cv2);
        recentSearchDatabase = new DatabaseHelper(this);

        datePickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
                currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(LicenceDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at zero, so March arrives as 2 and is written as
                        // 3. The same string goes to the visible text, which is sent as dob, and
                        // to selectedBirthDate, which gates the search.
                        LicenceDetailsActivity.this.birthDateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        selectedBirthDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                    }
                }, LicenceDetailsActivity.this.currentYear, LicenceDetailsActivity.this.currentMonth, LicenceDetailsActivity.this.currentDayOfMonth);
                dialog.setTitle("Select date");
                dialog.show();
            }
        });

        // A tap on the date text opens the same picker as the calendar icon, with the same result.
        birthDateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
                currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(LicenceDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        birthDateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        selectedBirthDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                    }

                }, currentYear, currentMonth, currentDayOfMonth);

                dialog.setTitle("Select date");
                dialog.show();
            }
        });

        findDetailsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both the licence number and a picked birth date are required before a request is
                // sent.
                if (licenceNumberInput.getText().toString().isEmpty() || selectedBirthDate == null || selectedBirthDate.isEmpty()) {
                    Toast.makeText(LicenceDetailsActivity.this, "Please enter Name and DOB first", Toast.LENGTH_SHORT).show();

                } else {
                    fetchLicenceDetails();
                }
            }
        });

        loadRecentSearches();
    }
}
