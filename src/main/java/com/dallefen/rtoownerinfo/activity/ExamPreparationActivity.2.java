package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import h2.DatabaseHelper;
import i2.Question;
import q5.BaseActivity;

/**
 * Shows driving-exam questions from one of three language tables. The general tab lists rows
 * without an image, and the sign tab lists rows that have one.
 */
public class ExamPreparationActivity extends BaseActivity {
    Button generalButton;
    Button previousButton;
    ListView questionList;

    /**
     * Rebuilt from scratch by every show method, so it only ever holds the rows of the tab
     * currently shown.
     */
    List<Question> questions;
    List<Question> allQuestions;
    List<Question> bookmarkedQuestions;
    List<Question> gujaratiQuestions;

    DatabaseHelper databaseHelper;
    SimpleAdapter adapter;

    /**
     * One map per row, keyed by the names given to the current SimpleAdapter. It is replaced, not
     * cleared, on each show call.
     */
    List<HashMap<String, String>> adapterData;

        /**
         * Loads the English rows that have no image, shuffles them and binds them as
         * question/answer pairs.
         */
        public void showEnglishQuestions()
        {
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();


            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // Rows whose imageEng is SQL NULL match neither this filter nor the != '' filter in
            // showEnglishSignQuestions, so such rows appear in neither list. The Hindi and
            // Gujarati queries behave the same way.
            String query = "select * from tblEnglishQuestion where imageEng=''";
            Cursor res = db.rawQuery(query, null);
            if (res !=null)
            {
                res.moveToFirst();
                do
                {
                    // Columns 1 to 6 are passed in table order to the Question constructor, and
                    // column 0 is never read. Reordering the table's columns would shift every
                    // field.
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    questions.add(question);
                }while (res.moveToNext());
                // A new shuffle happens on every call, so pressing the general button again shows
                // the same rows in a fresh order.
                Collections.shuffle(questions);

                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("questionEng", question.getQuestion());
                    data.put("ansEng", question.getAnswer());

                    adapterData.add(data);
                }
            }
            // The from-keys must match the keys put into each map above, and they bind to
            // tvQuestion and tvAns in order. Only the question and answer are shown, and the three
            // options are not displayed.
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionEng", "ansEng"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});

            questionList.setAdapter(adapter);

        }
    /**
     * Loads the English rows that carry an image name and binds each with its drawable.
     */
    public void showEnglishSignQuestions()
    {
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "select * from tblEnglishQuestion where imageEng!=''";
        Cursor res = db.rawQuery(query, null);
        if (res !=null)
        {
            res.moveToFirst();
            do
            {
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                questions.add(question);
            }while (res.moveToNext());
            Collections.shuffle(questions);
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                HashMap<String, String> data = new HashMap<>();
                data.put("questionEng", question.getQuestion());
                data.put("ansEng", question.getAnswer());
                // getIdentifier returns 0 when no drawable in this package has the stored image
                // name. SimpleAdapter parses the stored string as an int and sets it as the
                // ImageView resource, so an id of 0 leaves that row's image empty. The image
                // column must therefore hold bare drawable names with no extension or path.
                data.put("imageEng", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));

                adapterData.add(data);
            }
        }
        // The sign layout adds imgDisplay, which receives the resource id string stored under
        // imageEng.
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionEng", "ansEng", "imageEng"},
                new int[]{R.id.tvQuestion, R.id.tvAns, R.id.imgDisplay});

        questionList.setAdapter(adapter);

    }
        /**
         * Loads the Gujarati rows without an image in query order.
         */
        public void showGujaratiQuestions()
        {
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();

            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            String query = "select * from tblGujaratiQuestion where imageGuj=''";
            Cursor res = db.rawQuery(query, null);
            if (res !=null)
            {
                res.moveToFirst();
                do
                {
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    questions.add(question);
                }while (res.moveToNext());

                // The Gujarati lists are not shuffled, unlike English and Hindi. Rows keep the
                // order the query returns.
                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("questionGuj", question.getQuestion());
                    data.put("ansGuj", question.getAnswer());
                    adapterData.add(data);
                }
            }
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionGuj", "ansGuj"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});
            questionList.setAdapter(adapter);
        }

    /**
     * Loads the Gujarati rows with an image in query order, resolving each image name to a
     * drawable id.
     */
    public void showGujaratiSignQuestions()
    {
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "select * from tblGujaratiQuestion where imageGuj!=''";
        Cursor res = db.rawQuery(query, null);
        if (res !=null)
        {
            res.moveToFirst();
            do
            {
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                questions.add(question);
            }while (res.moveToNext());
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                HashMap<String, String> data = new HashMap<>();
                data.put("questionGuj", question.getQuestion());
                data.put("ansGuj", question.getAnswer());
                data.put("imageGuj", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));
                adapterData.add(data);
            }
        }
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionGuj", "ansGuj","imageGuj"},
                new int[]{R.id.tvQuestion, R.id.tvAns,R.id.imgDisplay});
        questionList.setAdapter(adapter);
    }

        /**
         * Loads and shuffles the Hindi rows without an image.
         */
        public void showHindiQuestions()
        {
            questions = new ArrayList<>();
            adapterData = new ArrayList<>();

            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            String query = "select * from tblHindiQuestion where imageHin=''";
            Cursor res = db.rawQuery(query, null);
            if (res !=null)
            {
                res.moveToFirst();
                do
                {
                    Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                    questions.add(question);
                }while (res.moveToNext());
                Collections.shuffle(questions);
                for(int index =0; index<questions.size(); index++)
                {
                    Question question = questions.get(index);
                    HashMap<String, String> data = new HashMap<>();
                    data.put("questionHin", question.getQuestion());
                    data.put("ansHin", question.getAnswer());
                    adapterData.add(data);
                }
            }
            adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_display,
                    new String[]{"questionHin", "ansHin"},
                    new int[]{R.id.tvQuestion, R.id.tvAns});
            questionList.setAdapter(adapter);
        }

    /**
     * Loads and shuffles the Hindi rows with an image, resolving each image name to a drawable id.
     */
    public void showHindiSignQuestions()
    {
        questions = new ArrayList<>();
        adapterData = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = "select * from tblHindiQuestion where imageHin!=''";
        Cursor res = db.rawQuery(query, null);
        if (res !=null)
        {
            res.moveToFirst();
            do
            {
                Question question = new Question(res.getString(1),res.getString(2),res.getString(3),res.getString(4),res.getString(5),res.getString(6));
                questions.add(question);
            }while (res.moveToNext());
            Collections.shuffle(questions);
            for(int index =0; index<questions.size(); index++)
            {
                Question question = questions.get(index);
                HashMap<String, String> data = new HashMap<>();
                data.put("questionHin", question.getQuestion());
                data.put("ansHin", question.getAnswer());
                data.put("imageHin", String.valueOf(getResources().getIdentifier(question.getImage(), "drawable", this.getPackageName())));
                adapterData.add(data);
            }
        }
        adapter = new SimpleAdapter(this, adapterData, R.layout.all_question_sign,
                new String[]{"questionHin", "ansHin","imageHin"},
                new int[]{R.id.tvQuestion, R.id.tvAns,R.id.imgDisplay});
        questionList.setAdapter(adapter);
    }

    /**
     * Sets up the screen for the requested language and seeds that language's table on first run.
     * The general tab starts out selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_preparation);

        q5.NativeAdHelper.showNativeAd(ExamPreparationActivity.this, (LinearLayout) findViewById(R.id.nativeAdContainer));
        l2.ToolbarHelper.setupToolbar(ExamPreparationActivity.this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.exam_prep), true);
        databaseHelper = new DatabaseHelper(this);
        questionList = findViewById(R.id.lvListQuestion);
        generalButton = findViewById(R.id.btnGeneralQuestion);
        previousButton = findViewById(R.id.btnSignQuestion);
        // The general tab starts selected, and the sign tab's handler is the only place this state
        // is cleared.
        generalButton.setSelected(true);

        // The caller must put a "language" extra in the intent, because equals is called on it
        // directly. Only "English", "Hindi" and "Gujarati" are handled. Any other value leaves the
        // list without an adapter and both buttons without listeners.
        String language = getIntent().getStringExtra("language");
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        if(language.equals("English")) {

            loadQuestions();

            Cursor res = db.rawQuery("select * from tblEnglishQuestion",null);
            Log.e("rspon:", String.valueOf(res.getCount()));
            // First run: seed the table from the loaded question list
            if(res.getCount() == 0){
                // Each question is inserted on its own. A failed insert is only logged and seeding
                // continues with the next one, so the table can end up with fewer rows than the
                // source list. A table that is not empty skips seeding entirely, even if it is
                // only partly filled.
                for(int index=0; index < allQuestions.size(); index++){
                    Question question = allQuestions.get(index);
                    Boolean insertData = databaseHelper.insertEnglishQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage());

                    if(insertData == true){
                        Log.e("response","success");
                        // The list is rebuilt after every successful insert, so after the loop it
                        // shows every row inserted so far. If all inserts fail, nothing is shown
                        // until a button is pressed.
                        showEnglishQuestions();
                    }else {
                        Log.e("response"," not success");
                    }
                }

                // These two listeners are identical to the ones in the else branch below. A change
                // to the tab styling or to what each tab loads has to be made in both places.
                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The active tab gets the gradient background and white text, and the
                        // other gets the dark background and black text. The sign button's handler
                        // mirrors this swap.
                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);
                        showEnglishQuestions();
                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View view) {
                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        // Only the sign tab clears the selected state set in onCreate. The general
                        // tab's handler restyles through backgrounds and colours alone.
                        generalButton.setSelected(false);
                        showEnglishSignQuestions();
                    }
                });

            }else{
                // The table already has rows, so it is shown directly without loading or inserting
                // anything.
                showEnglishQuestions();
                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);
                        showEnglishQuestions();
                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        generalButton.setSelected(false);
                        showEnglishSignQuestions();
                    }
                });


            }

        }
        else if(language.equals("Hindi"))
        {

            loadHindiQuestions();

            Cursor res = db.rawQuery("select * from tblHindiQuestion",null);
            if(res.getCount() == 0){

                for(int index=0; index < bookmarkedQuestions.size(); index++){
                    Question question = bookmarkedQuestions.get(index);
                    Boolean insertData = databaseHelper.insertHindiQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage());

                    if(insertData == true){
                        Log.e("response","success");
                        showHindiQuestions();
                    }else {
                        Log.e("response"," not success");

                    }

                }
                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);

                        showHindiQuestions();

                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        generalButton.setSelected(false);
                        showHindiSignQuestions();

                    }
                });
            }else{

                showHindiQuestions();
                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);

                        showHindiQuestions();

                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setSelected(false);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        showHindiSignQuestions();
                    }
                });


            }
        }else if(language.equals("Gujarati"))
        {


            // The Gujarati branch seeds from gujaratiQuestions, unlike the other two, which seed
            // after a load call.
            Cursor res = db.rawQuery("select * from tblGujaratiQuestion",null);

            if(res.getCount() == 0){


                for(int index=0; index < gujaratiQuestions.size(); index++){
                    Question question = gujaratiQuestions.get(index);
                    Boolean insertData = databaseHelper.insertGujaratiQuestion(question.getQuestion(), question.getOption1(), question.getOption2(), question.getOption3(), question.getAnswer(), question.getImage());

                    if(insertData == true){
                        Log.e("response","success");
                        showGujaratiQuestions();
                    }else {
                        Log.e("response"," not success");

                    }

                }
                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showGujaratiQuestions();
                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);


                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        generalButton.setSelected(false);
                        showGujaratiSignQuestions();
                    }
                });
            }else{

                showGujaratiQuestions();

                generalButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        previousButton.setBackgroundResource(R.drawable.details_dark_btn);
                        generalButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        previousButton.setTextColor(Color.BLACK);
                        generalButton.setTextColor(Color.WHITE);
                        showGujaratiQuestions();
                    }
                });

                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        previousButton.setBackgroundResource(R.drawable.details_btn_gradnt);
                        generalButton.setBackgroundResource(R.drawable.details_dark_btn);
                        previousButton.setTextColor(Color.WHITE);
                        generalButton.setTextColor(Color.BLACK);
                        generalButton.setSelected(false);
                        showGujaratiSignQuestions();
                    }
                });
            }
        }


    }


}
