package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dallefen.rtoownerinfo.R;

import java.util.ArrayList;
import java.util.List;

import common.BaseActivity;
import database.DatabaseHelper;
import model.Question;

/**
 * This annotation keeps lint from flagging the raw integers passed to setVisibility throughout: 0
 * is View.VISIBLE, 4 is View.INVISIBLE and 8 is View.GONE.
 */
@SuppressLint("WrongConstant")
public class RTOExamActivity extends BaseActivity {
    List<Question> allQuestions;
    Button buttonNext;
    Button buttonPrevious;
    /**
     * This counts first choices that match the answer. It ranges from 0 to the number of questions
     * drawn and is sent to the result screen.
     */
    int correctCount = 0;
    Question currentQuestion;
    String currentImageName;
    DatabaseHelper dbHelper;
    RelativeLayout layoutQuestion,layoutOptions, layoutResult;
    List<Question> englishQuestions;
    List<Question> filteredQuestions;
    List<Question> hindiQuestions;
    int count;
    int questionIndex = 0;
    /**
     * This prefix is joined with each question's image name for a lookup by name at run time. The
     * package part must match the package the drawables are built into.
     */
    private String drawablePrefix = "com.dallefen.rtoownerinfo:drawable/";
    ImageView signImage, imageLeft, imageCenter, imageRight;
    TextView questionText, questionNoText, timerText, op1Text, op2Text, op3Text;
    CountDownTimer countDownTimer;
    /**
     * In the shown code this is used as the progress bar's secondary progress, and only in the
     * English branch.
     */
    int timeLimit = 30;
    /**
     * This is the 1-based number shown to the user, while questionIndex is the 0-based position in
     * allQuestions.
     */
    int questionNumber = 1;
    ProgressBar progressBar;
    /**
     * This is 0 while the current question is open and 1 once an option has been chosen. It gates
     * both scoring and moving on.
     */
    int answerSelected=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtoexam);

        utils.Navigator.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar), getString(R.string.rto_exam), true);
        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        common.AdLoader.loadNativeAd(this, nativeAdContainer);

        // Initialize UI Elements
        questionText = findViewById(R.id.tvQuestion);
        signImage = findViewById(R.id.imgSign);
        op1Text = findViewById(R.id.tvOp1);
        op2Text = findViewById(R.id.tvOp2);
        op3Text = findViewById(R.id.tvOp3);
        // buttonPrevious is bound to the btnNext view and is the control that moves to the
        // following question. buttonNext is bound to btnFinish and opens the result screen. The
        // handlers below follow these pairings.
        buttonPrevious = findViewById(R.id.btnNext);
        buttonNext = findViewById(R.id.btnFinish);
        imageLeft = findViewById(R.id.true_icon1);
        imageCenter = findViewById(R.id.true_icon2);
        imageRight = findViewById(R.id.true_icon3);
        questionNoText = findViewById(R.id.tvQuestionNo);
        // layoutQuestion, layoutOptions and layoutResult wrap the first, second and third option
        // respectively. Each option handler colours the container that matches its own option and
        // reveals the others through these same fields.
        layoutQuestion = findViewById(R.id.op1);
        layoutOptions = findViewById(R.id.op2);
        layoutResult = findViewById(R.id.op3);
        timerText = findViewById(R.id.tv_timer);
        progressBar = findViewById(R.id.view_progress_bar);

        dbHelper = new DatabaseHelper(this);
        // The finish control stays gone until the last question, and only the advance control is
        // visible at start.
        buttonNext.setVisibility(8);
        buttonPrevious.setVisibility(0);

        Intent intent = getIntent();
        // The "language" extra selects both the seed list and the table. Only "English", "Hindi"
        // and "Gujarati" are handled, and the extra must be present because equals is called on it
        // directly. Any other value leaves allQuestions unset and attaches no option listeners.
        currentImageName = intent.getStringExtra("language");

        // Initialize Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // Check if data needs to be inserted
        if (currentImageName.equals("English")) {

            // The seeding loop below reads englishQuestions, so this call has to leave that list
            // filled before the table check.
            loadQuestions();
            Cursor cursor1 = db.rawQuery("select * from tblEnglishQuestion", null);
            // The row count is logged before deciding whether to seed.
            String res = String.valueOf(cursor1.getCount());
            Log.e("rspon:", res);
            // Seeding runs only when the table is empty, so an existing table is never topped up
            // or refreshed from the in-code list. A failed insert is only logged, and the loop
            // continues with the next item.
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < englishQuestions.size(); i++) {
                    Question item = englishQuestions.get(i);
                    Boolean isInserted = dbHelper.insertEnglishQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }

                }

            }
        } else if (currentImageName.equals("Hindi")) {
            loadHindiQuestions();
            Cursor cursor1 = db.rawQuery("select * from tblHindiQuestion", null);
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < hindiQuestions.size(); i++) {
                    Question item = hindiQuestions.get(i);
                    Boolean isInserted = dbHelper.insertHindiQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }

                }

            }
        } else if (currentImageName.equals("Gujarati")) {
            // For Gujarati the seed list read below is filteredQuestions, so this call has to fill
            // that field.
            loadGujaratiQuestions();
            Cursor cursor1 = db.rawQuery("select * from tblGujaratiQuestion", null);
            if (cursor1.getCount() == 0) {
                for (int i = 0; i < filteredQuestions.size(); i++) {
                    Question item = filteredQuestions.get(i);
                    Boolean isInserted = dbHelper.insertGujaratiQuestion(item.getQuestion(), item.getOption1(), item.getOption2(),
                            item.getOption3(), item.getAnswer(), item.getImage());
                    if (isInserted) {
                        Log.e("response", "success");

                    } else {
                        Log.e("response", " not success");
                    }
                }
            }
        }

        if (currentImageName.equals("English")) {
            // Draws up to 30 rows in random order on every visit, so each attempt gets a fresh
            // set. The last-question check in the advance handler is fixed at index 29 to match
            // this limit.
            Cursor cursor = db.rawQuery("SELECT * FROM tblEnglishQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<>();
                // The do-while reads the current row before it tests moveToNext, so the table must
                // hold at least one row by this point. On first run, the seeding step above is
                // what fills it.
                cursor.moveToFirst();
                do {
                    // Column 0 is not read. Columns 1 to 6 are passed to Question by position, so
                    // their order must match the constructor's parameters.
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                // This turns the bar a quarter turn counter-clockwise about its own centre. The 1
                // is Animation.RELATIVE_TO_SELF, so 0.5f on each axis is the centre. fillAfter
                // keeps the turned state after the animation ends.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -90.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setFillAfter(true);
                progressBar.startAnimation(rotateAnimation);
                progressBar.setSecondaryProgress(this.timeLimit);
                progressBar.setProgress(0);
                progressBar.setMax(157);
                // startTimer must assign countDownTimer before start() is called on it. The option
                // handlers also call cancel() on that same field.
                startTimer();
                countDownTimer.start();
                questionNoText.setText(String.valueOf(questionNumber));
                currentQuestion = allQuestions.get(questionIndex);
                // An empty image name hides the sign. The lookup below still runs with only the
                // prefix as the name, and getIdentifier returns 0 when no drawable matches.
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    // The tick icons start hidden for a fresh question and are shown only by an
                    // option handler.
                    imageLeft.setVisibility(View.INVISIBLE);
                    imageCenter.setVisibility(View.INVISIBLE);
                    imageRight.setVisibility(View.INVISIBLE);
                    Resources resources = getResources();
                    // The image column holds a bare drawable name. With the prefix it becomes a
                    // fully qualified "package:type/entry" name, so getIdentifier needs no
                    // separate type or package. For an image "x" the lookup name is
                    // "com.dallefen.rtoownerinfo:drawable/x".
                    String sb = drawablePrefix +
                            currentQuestion.getImage();
                    System.out.println("DebugLive icon 5 = " + sb);
                    signImage.setImageResource(resources.getIdentifier(sb, null, null));
                } else {
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources3 = getResources();
                    String sb2 =  drawablePrefix +
                            currentQuestion.getImage();
                    System.out.println("DebugLive icon 6 = " + sb2);
                    signImage.setImageResource(resources3.getIdentifier(sb2, null, null));
                    imageLeft.setVisibility(4);
                    imageCenter.setVisibility(4);
                    imageRight.setVisibility(4);
                }

                // The listeners are attached once and read currentQuestion at click time, so they
                // always judge whatever question the advance handler has loaded last.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        // answerSelected locks the question after the first choice, so
                        // correctCount rises at most once per question. The timer is cancelled
                        // before this check, so even a repeated click stops it.
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            System.out.println("text op " + op1Text.getText() + " Ans " + currentQuestion.getAnswer());
                            // Scoring compares the option's displayed text with the stored answer
                            // by exact string equality. The answer column must therefore hold the
                            // full option text, not an index or a letter.
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                System.out.println("text right answer go green ");
                                correctCount = correctCount + 1;
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                // Returning here skips the red marking and the reveal of the
                                // correct option.
                                return;
                            }
                            System.out.println("text wrong answer go red ");
                            layoutQuestion.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            // On a wrong pick the correct option is revealed in green. If no
                            // option text equals the answer, nothing is revealed and only the pick
                            // is shown red.
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutOptions.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutResult.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                buttonPrevious.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        // Moving on is refused until an option has been chosen. An option click
                        // cancels the running timer before it sets answerSelected, so the timer
                        // restarted below replaces one that is no longer counting.
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                // questionNumber is the 1-based number shown and stays one ahead
                                // of questionIndex: 1 and 0 at start, 30 and 29 on the last
                                // question.
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                startTimer();
                                countDownTimer.start();
                                layoutQuestion.setBackgroundResource(R.drawable.white_bg_round);
                                layoutOptions.setBackgroundResource(R.drawable.white_bg_round);
                                layoutResult.setBackgroundResource(R.drawable.white_bg_round);
                                imageLeft.setVisibility(4);
                                imageCenter.setVisibility(4);
                                imageRight.setVisibility(4);
                                // Clearing the lock here lets the next question accept exactly one
                                // choice.
                                answerSelected = 0;
                                // The index is advanced only after the colours, icons and lock are
                                // reset, so the reset applies to the question about to be shown.
                                questionIndex++;
                                // Index 29 is the 30th and last question of the draw. At that
                                // point the advance control is hidden, the finish control is
                                // shown, the last question is rendered and the finish listener is
                                // attached. The return then skips the generic rendering below.
                                // This relies on the query having returned 30 rows.
                                if (questionIndex == 29) {
                                    buttonNext.setVisibility(View.VISIBLE);
                                    buttonPrevious.setVisibility(View.INVISIBLE);
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources = getResources();
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(drawablePrefix);
                                        sb.append(currentQuestion.getImage());
                                        System.out.println("DebugLive icon 8 " + sb.toString());
                                        signImage.setImageResource(resources.getIdentifier(sb.toString(), null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    // The finish listener is attached only once the last question
                                    // is on screen. Before that the control is gone and has no
                                    // listener.
                                    buttonNext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            // The score travels as a String under "ans", together
                                            // with the language, for ResultActivity to read.
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", currentImageName);
                                            startActivity(intent);

                            }
                    });
                                    return;
                                }
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    imageLeft.setVisibility(4);
                                    imageCenter.setVisibility(4);
                                    imageRight.setVisibility(4);
                                    Resources resources = getResources();
                                    String sb = drawablePrefix +
                                            currentQuestion.getImage();
                                    System.out.println("DebugLive icon 9 " + sb);
                                    signImage.setImageResource(resources.getIdentifier(sb, null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    String sb = drawablePrefix +
                                            currentQuestion.getImage();

                                    signImage.setImageResource(resources.getIdentifier(sb, null, null));
                                }
                            }

                        }
                });
            }
        } else if (currentImageName.equals("Hindi")) {

            // This follows the same flow as the English branch, drawing from the Hindi table.
            Cursor cursor = db.rawQuery("SELECT * FROM tblHindiQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<>();
                cursor.moveToFirst();
                do {
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                // Hindi and Gujarati start the timer without the rotation and range setup that the
                // English branch applies to the progress bar.
                startTimer();
                countDownTimer.start();
                questionNoText.setText(String.valueOf(questionNumber));
                currentQuestion = allQuestions.get(questionIndex);
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    imageLeft.setVisibility(4);
                    imageCenter.setVisibility(4);
                    imageRight.setVisibility(4);
                    Resources resources = getResources();
                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                } else {
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources9 = getResources();
                    signImage.setImageResource(resources9.getIdentifier(drawablePrefix + currentQuestion.getImage()
                            , null, null));
                    imageLeft.setVisibility(4);
                    imageCenter.setVisibility(4);
                    imageRight.setVisibility(4);
                }
                Log.e("question::", currentQuestion.getQuestion());
                Log.e("ans::", currentQuestion.getAnswer());
                Log.e("op1::", currentQuestion.getOption1());
                Log.e("op2::", currentQuestion.getOption2());
                Log.e("op3::", currentQuestion.getOption3());
                // These handlers behave the same as the English ones: first choice only, exact
                // text match, and the correct option revealed on a miss.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutQuestion.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutOptions.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutResult.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // The same advance rules as the English branch apply, with the last question at
                // index 29.
                buttonPrevious.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                startTimer();
                                countDownTimer.start();
                                layoutQuestion.setBackgroundResource(R.drawable.white_bg_round);
                                layoutOptions.setBackgroundResource(R.drawable.white_bg_round);
                                layoutResult.setBackgroundResource(R.drawable.white_bg_round);
                                imageLeft.setVisibility(4);
                                imageCenter.setVisibility(4);
                                imageRight.setVisibility(4);
                                answerSelected = 0;
                                questionIndex++;
                                if (questionIndex == 29) {
                                    buttonNext.setVisibility(View.VISIBLE);
                                    buttonPrevious.setVisibility(View.INVISIBLE);
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources5 = getResources();
                                        StringBuilder sb5 = new StringBuilder();
                                        sb5.append(drawablePrefix);
                                        sb5.append(currentQuestion.getImage());
                                        System.out.println("");
                                        signImage.setImageResource(resources5.getIdentifier(sb5.toString(), null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    buttonNext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", currentImageName);
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    imageLeft.setVisibility(4);
                                    imageCenter.setVisibility(4);
                                    imageRight.setVisibility(4);
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage()
                                            , null, null));
                                }
                            }
                        }
                });
            }
        } else if (currentImageName.equals("Gujarati")) {
            // This follows the same flow as the English branch, drawing from the Gujarati table.
            Cursor cursor = db.rawQuery("SELECT * FROM tblGujaratiQuestion ORDER BY random() LIMIT 30", null);
            if (cursor != null) {
                allQuestions = new ArrayList<Question>();
                cursor.moveToFirst();
                do {
                    allQuestions.add(new Question(
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6)));
                } while (cursor.moveToNext());
                startTimer();
                countDownTimer.start();
                questionNoText.setText(String.valueOf(questionNumber));
                currentQuestion = allQuestions.get(questionIndex);
                if (currentQuestion.getImage().equals("")) {
                    signImage.setVisibility(View.GONE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    imageLeft.setVisibility(4);
                    imageCenter.setVisibility(4);
                    imageRight.setVisibility(4);
                    Resources resources = getResources();
                    StringBuilder sb = new StringBuilder();
                    sb.append(drawablePrefix);
                    sb.append(currentQuestion.getImage());
                    System.out.println("DebugLive icon 3 = " + sb.toString());
                    signImage.setImageResource(resources.getIdentifier(sb.toString(), null, null));
                } else {
                    signImage.setVisibility(View.VISIBLE);
                    questionText.setText(currentQuestion.getQuestion());
                    op1Text.setText(currentQuestion.getOption1());
                    op2Text.setText(currentQuestion.getOption2());
                    op3Text.setText(currentQuestion.getOption3());
                    Resources resources2 = getResources();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(drawablePrefix);
                    sb2.append(currentQuestion.getImage());
                    System.out.println("DebugLive icon 2 = " + sb2.toString());
                    signImage.setImageResource(resources2.getIdentifier(sb2.toString(), null, null));
                    imageLeft.setVisibility(4);
                    imageCenter.setVisibility(4);
                    imageRight.setVisibility(4);
                }
                Log.e("question::", currentQuestion.getQuestion());
                Log.e("ans::", currentQuestion.getAnswer());
                Log.e("op1::", currentQuestion.getOption1());
                Log.e("op2::", currentQuestion.getOption2());
                Log.e("op3::", currentQuestion.getOption3());
                // These handlers behave the same as the English ones: first choice only, exact
                // text match, and the correct option revealed on a miss.
                op1Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutQuestion.setBackgroundResource(R.drawable.red_backgound_round);
                            Log.e("text3::", op3Text.getText().toString());
                            Log.e("text2::", op2Text.getText().toString());
                            Log.e("ans::", currentQuestion.getAnswer());
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res3::", currentQuestion.getAnswer());
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                Log.e("res2::", currentQuestion.getAnswer());
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op2Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutOptions.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                            } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                op3Text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        countDownTimer.cancel();
                        if (answerSelected == 0) {
                            answerSelected = 1;
                            if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                correctCount = correctCount + 1;
                                layoutResult.setBackgroundResource(R.drawable.green_backgound_round);
                                imageRight.setVisibility(View.VISIBLE);
                                return;
                            }
                            layoutResult.setBackgroundResource(R.drawable.red_backgound_round);
                            if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutQuestion.setBackgroundResource(R.drawable.green_backgound_round);
                                imageLeft.setVisibility(View.VISIBLE);
                            } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                                layoutOptions.setBackgroundResource(R.drawable.green_backgound_round);
                                imageCenter.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                // The same advance rules as the English branch apply, with the last question at
                // index 29.
                buttonPrevious.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onClick(View view) {
                        if (answerSelected == 0) {
                            Toast.makeText(getApplicationContext(), "Select any one Option", Toast.LENGTH_LONG).show();
                    } else  {
                                questionNumber++;
                                questionNoText.setText(String.valueOf(questionNumber));
                                startTimer();
                                countDownTimer.start();
                                // The Gujarati branch resets the option containers to
                                // light_gray_background, whereas the English and Hindi branches
                                // reset them to white_bg_round.
                                layoutQuestion.setBackgroundResource(R.drawable.light_gray_background);
                                layoutOptions.setBackgroundResource(R.drawable.light_gray_background);
                                layoutResult.setBackgroundResource(R.drawable.light_gray_background);
                                imageLeft.setVisibility(4);
                                imageCenter.setVisibility(4);
                                imageRight.setVisibility(4);
                                answerSelected = 0;
                                questionIndex++;
                                if (questionIndex == 29) {
                                    buttonNext.setVisibility(View.VISIBLE);
                                    buttonPrevious.setVisibility(View.INVISIBLE);
                                    currentQuestion = allQuestions.get(questionIndex);
                                    Log.e("question::", currentQuestion.getQuestion());
                                    Log.e("ans::", currentQuestion.getAnswer());
                                    Log.e("op1::", currentQuestion.getOption1());
                                    Log.e("op2::", currentQuestion.getOption2());
                                    Log.e("op3::", currentQuestion.getOption3());
                                    Log.e("count::", String.valueOf(questionIndex));
                                    if (currentQuestion.getImage().equals("")) {
                                        signImage.setVisibility(View.GONE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        Resources resources5 = getResources();
                                        StringBuilder sb5 = new StringBuilder();
                                        sb5.append(drawablePrefix);
                                        sb5.append(currentQuestion.getImage());
                                        signImage.setImageResource(resources5.getIdentifier(sb5.toString(), null, null));
                    } else {
                                        signImage.setVisibility(View.VISIBLE);
                                        questionText.setText(currentQuestion.getQuestion());
                                        op1Text.setText(currentQuestion.getOption1());
                                        op2Text.setText(currentQuestion.getOption2());
                                        op3Text.setText(currentQuestion.getOption3());
                                        signImage.setImageResource(getResources().getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                                    }
                                    buttonNext.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Log.v("result::", String.valueOf(correctCount));
                                            Intent intent = new Intent(RTOExamActivity.this, ResultActivity.class);
                                            intent.putExtra("ans", String.valueOf(correctCount));
                                            intent.putExtra("language", currentImageName);
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                                currentQuestion = allQuestions.get(questionIndex);
                                Log.e("question::", currentQuestion.getQuestion());
                                Log.e("ans::", currentQuestion.getAnswer());
                                Log.e("op1::", currentQuestion.getOption1());
                                Log.e("op2::", currentQuestion.getOption2());
                                Log.e("op3::", currentQuestion.getOption3());
                                Log.e("count::", String.valueOf(questionIndex));
                                if (currentQuestion.getImage().equals("")) {
                                    signImage.setVisibility(View.GONE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    imageLeft.setVisibility(4);
                                    imageCenter.setVisibility(4);
                                    imageRight.setVisibility(4);
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage(), null, null));
                    } else {
                                    signImage.setVisibility(View.VISIBLE);
                                    questionText.setText(currentQuestion.getQuestion());
                                    op1Text.setText(currentQuestion.getOption1());
                                    op2Text.setText(currentQuestion.getOption2());
                                    op3Text.setText(currentQuestion.getOption3());
                                    Resources resources = getResources();
                                    signImage.setImageResource(resources.getIdentifier(drawablePrefix + currentQuestion.getImage()
                                            , null, null));
                                }
                            }
                        }
                });
            }
        }

    }
}
