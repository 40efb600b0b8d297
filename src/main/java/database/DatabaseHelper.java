/*
 * A singleton SQLiteOpenHelper for one database file. getInstance ties the helper to the
 * application context, and onCreate builds all six tables and fills the office table during the
 * first open. A version increase drops everything, saved licences included, and recreates it. The
 * write methods return whether insert produced a row. The readers give spinner lists with a prompt
 * at index 0 and look up one office by code.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.OfficeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The app's local SQLite store: the three exam question banks, the driving licences saved by the
 * licence screen with their vehicle classes, and the RTO offices, which are loaded once from
 * assets/offices.json when the database is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rto_owner_info.db";
    /**
     * Raising this runs onUpgrade on existing installs, which drops every table and so loses the
     * saved licences and questions.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Read from the APK's assets by loadOffices, and only while onCreate runs.
     */
    private static final String OFFICE_FILE = "offices.json";

    private static final String TABLE_ENGLISH = "tblEnglishQuestion";
    private static final String TABLE_HINDI = "tblHindiQuestion";
    private static final String TABLE_GUJARATI = "tblGujaratiQuestion";
    private static final String TABLE_LICENCE = "tblLicenceDetails";
    private static final String TABLE_DL_CLASS = "tblDLClass";
    private static final String TABLE_OFFICE = "tblOffice";

    /**
     * One helper shared by all callers; getInstance replaces it when a different application
     * context arrives.
     */
    private static DatabaseHelper instance;
    private final Context context;

    /**
     * Synchronized on the class, so concurrent first calls create one helper rather than two.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Keying on the application context means the helper never holds an Activity, and an
        // Activity and its application map to the same helper.
        Context appContext = context.getApplicationContext();
        // A new application (as in each test run) gets its own helper.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    /**
     * Public, so a caller can also build a helper outside the singleton; that helper too keeps
     * only the application context.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
    }

    /**
     * SQLiteOpenHelper calls this the first time the file is opened, inside its own transaction.
     * loadOffices must use the db passed in, because calling getWritableDatabase while the helper
     * is opening is not allowed.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns 1 to 6 of the question tables are read by position as question, op1, op2, op3,
        // answer, image.
        db.execSQL("CREATE TABLE " + TABLE_ENGLISH + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, answer TEXT, imageEng TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_HINDI + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, answer TEXT, imageHin TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_GUJARATI + " (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, answer TEXT, imageGuj TEXT)");
        // Same order as saveLicenceDetails' parameters; the licence screens read these by position.
        db.execSQL("CREATE TABLE " + TABLE_LICENCE + " (id TEXT, dl_no TEXT, dob TEXT, status TEXT, name TEXT, date_of_issue TEXT, last_transaction_at TEXT, non_transport_from TEXT, non_transport_to TEXT, transport_from TEXT, transport_to TEXT, hazardous_valid_till TEXT, hill_valid_till TEXT)");
        // Each row ties one vehicle class and its issue date to a licence through dl_id, so one
        // licence can have several rows.
        db.execSQL("CREATE TABLE " + TABLE_DL_CLASS + " (id TEXT, dl_id TEXT, class_of_vehicle TEXT, cov_issue_date TEXT)");
        // code is the primary key, so a second office with the same code cannot be inserted and
        // only the first one read is kept.
        db.execSQL("CREATE TABLE " + TABLE_OFFICE + " (code TEXT PRIMARY KEY, district TEXT, state TEXT, address TEXT, phone TEXT, website TEXT)");
        loadOffices(db);
    }

    /**
     * Runs when DATABASE_VERSION exceeds the stored version. It drops all six tables and calls
     * onCreate, which reloads the offices but leaves the question and licence tables empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ENGLISH);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HINDI);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUJARATI);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LICENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DL_CLASS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFICE);
        onCreate(db);
    }

    /**
     * Fills the office table from the shipped JSON array; each object has code, district, state,
     * address, phone and website.
     */
    private void loadOffices(SQLiteDatabase db) {
        try {
            // The asset is read in 4096-byte chunks into memory and decoded once as UTF-8 at the
            // end, so a multi-byte character split across two chunks stays intact.
            InputStream in = context.getAssets().open(OFFICE_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            JSONArray offices = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < offices.length(); i++) {
                JSONObject office = offices.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("code", office.getString("code"));
                values.put("district", office.getString("district"));
                values.put("state", office.getString("state"));
                values.put("address", office.getString("address"));
                values.put("phone", office.getString("phone"));
                values.put("website", office.getString("website"));
                // The result is not checked, so an office whose code repeats an earlier one is
                // skipped without notice.
                db.insert(TABLE_OFFICE, null, values);
            }
        } catch (IOException | JSONException e) {
            // A missing asset, bad JSON or a missing key in one object is only logged. onCreate
            // still completes, so the offices inserted before the error stay and the rest are
            // never loaded, since onCreate does not run again.
            e.printStackTrace();
        }
    }

    /**
     * Shared by the three language inserts, which differ only in table and image column name. It
     * returns true when insert gave a row id and false when insert returned -1 on error.
     */
    private boolean insertQuestion(String table, String imageColumn, String question, String op1, String op2, String op3, String answer, String image) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("question", question);
        values.put("op1", op1);
        values.put("op2", op2);
        values.put("op3", op3);
        values.put("answer", answer);
        values.put(imageColumn, image);
        return db.insert(table, null, values) != -1;
    }

    public boolean insertEnglishQuestion(String question, String op1, String op2, String op3, String answer, String image) {
        return insertQuestion(TABLE_ENGLISH, "imageEng", question, op1, op2, op3, answer, image);
    }

    public boolean insertHindiQuestion(String question, String op1, String op2, String op3, String answer, String image) {
        return insertQuestion(TABLE_HINDI, "imageHin", question, op1, op2, op3, answer, image);
    }

    public boolean insertGujaratiQuestion(String question, String op1, String op2, String op3, String answer, String image) {
        return insertQuestion(TABLE_GUJARATI, "imageGuj", question, op1, op2, op3, answer, image);
    }

    /**
     * Every call inserts a new row, because the table has no key. Saving the same licence twice
     * stores two rows, and deleteLicence removes them together.
     */
    public boolean saveLicenceDetails(String id, String dl_no, String dob, String status, String name, String date_of_issue, String last_transaction_at, String non_transport_from, String non_transport_to, String transport_from, String transport_to, String hazardous_valid_till, String hill_valid_till) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("dl_no", dl_no);
        values.put("dob", dob);
        values.put("status", status);
        values.put("name", name);
        values.put("date_of_issue", date_of_issue);
        values.put("last_transaction_at", last_transaction_at);
        values.put("non_transport_from", non_transport_from);
        values.put("non_transport_to", non_transport_to);
        values.put("transport_from", transport_from);
        values.put("transport_to", transport_to);
        values.put("hazardous_valid_till", hazardous_valid_till);
        values.put("hill_valid_till", hill_valid_till);
        return db.insert(TABLE_LICENCE, null, values) != -1;
    }

    /**
     * Also unkeyed, so a repeated save adds another row; dl_id carries the id of the owning
     * licence.
     */
    public boolean saveClassOfVehicle(String id, String dl_id, String class_of_vehicle, String cov_issue_date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("dl_id", dl_id);
        values.put("class_of_vehicle", class_of_vehicle);
        values.put("cov_issue_date", cov_issue_date);
        return db.insert(TABLE_DL_CLASS, null, values) != -1;
    }

    /**
     * Removes every stored row of the licence with this number and id, so a licence saved by
     * repeated searches leaves the list at once.
     */
    public void deleteLicence(String dl_no, String id) {
        SQLiteDatabase db = getWritableDatabase();
        // A row is removed only when both the number and the id match; the count of removed rows
        // is not passed back.
        db.delete(TABLE_LICENCE, "dl_no = ? AND id = ?", new String[]{dl_no, id});
    }

    /**
     * The states that have offices, in name order, after the prompt at position 0 that the state
     * spinner skips.
     */
    public ArrayList<String> getStates() {
        ArrayList<String> states = new ArrayList<>();
        states.add("Select State");
        SQLiteDatabase db = getReadableDatabase();
        // Passing distinct true with only the state column, ordered by state, gives each state
        // once in text order. For example, three offices in state A and one in B give [Select
        // State, A, B].
        Cursor cursor = db.query(true, TABLE_OFFICE, new String[]{"state"}, null, null, null, null, "state", null);
        while (cursor.moveToNext()) {
            states.add(cursor.getString(0));
        }
        cursor.close();
        return states;
    }

    /**
     * The offices of one state as "CODE - Name", in code order, after the prompt at position 0
     * that the office spinner skips.
     */
    public ArrayList<String> getOffices(String state) {
        ArrayList<String> offices = new ArrayList<>();
        offices.add("Select Office");
        SQLiteDatabase db = getReadableDatabase();
        // Rows must match the state text exactly and are ordered by code compared as text, so code
        // 10 comes before code 9.
        Cursor cursor = db.query(TABLE_OFFICE, new String[]{"code", "district"}, "state = ?", new String[]{state}, null, null, "code");
        while (cursor.moveToNext()) {
            // For example, code X1 with district D becomes "X1 - D".
            offices.add(cursor.getString(0) + " - " + cursor.getString(1));
        }
        cursor.close();
        return offices;
    }

    /**
     * The office with this code, or null when there is none.
     */
    public OfficeData getOfficeDetails(String code) {
        // Stays null unless the cursor has a row; code is the primary key, so at most one row can
        // match.
        OfficeData officeData = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_OFFICE, new String[]{"code", "district", "state", "address", "phone", "website"}, "code = ?", new String[]{code}, null, null, null);
        if (cursor.moveToFirst()) {
            // Column positions follow the projection above, which lists the fields in the order
            // OfficeData's constructor takes them.
            officeData = new OfficeData(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5));
        }
        cursor.close();
        return officeData;
    }
}
