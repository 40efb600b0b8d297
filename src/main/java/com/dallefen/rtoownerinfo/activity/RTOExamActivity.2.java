package com.dallefen.rtoownerinfo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.R;

import i2.Question;
import q5.BaseActivity;

@SuppressLint("WrongConstant")
public class RTOExamActivity extends BaseActivity {

    TextView op1Text, op2Text, op3Text, timerText;
    ImageView imageLeft, imageCenter, imageRight;
    RelativeLayout layoutOptions, layoutQuestion, layoutResult;
    AlertDialog.Builder dialogBuilder;
    CountDownTimer countDownTimer;
    ProgressBar progressBar;
    Question currentQuestion;
    int timeLimit = 30, count;

    public void showExitDialog() {

        dialogBuilder = new AlertDialog.Builder(RTOExamActivity.this);

        // Not cancelable, so only Yes or No closes the dialog.
        dialogBuilder.setMessage("Are you sure you want to leave this exam?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    //Start timer function
    public void startTimer() {
        // Stops any running timer before a new one replaces it; on the first call the field is
        // still null and the exception is swallowed.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
        }
        count = 1;
        timeLimit = Integer.parseInt("30");
        // 30 seconds becomes 30000 ms, with onTick about once per 1000 ms.
        countDownTimer = new CountDownTimer(timeLimit * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The bar is set to count before count rises, so it starts at 1 of 30.
                updateProgress(count, timeLimit);
                count++;
                long mins = millisUntilFinished / 60000 % 60;
                long hours = millisUntilFinished / 3600000 % 24;
                long secs = millisUntilFinished / 1000;

                // Whole seconds left, e.g. 29500 ms gives 29 and shows "29".
                String disHrs = String.valueOf((int) secs % 60);

                timerText.setText(disHrs);
                progressBar.setMax(157);


            }

            public void onFinish() {
                updateProgress(count, timeLimit);
                // Highlight whichever option holds the correct answer
                if (op3Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    layoutResult.setBackgroundColor(getResources().getColor(R.color.green));
                    imageRight.setVisibility(View.VISIBLE);
                } else if (op1Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    layoutQuestion.setBackgroundColor(getResources().getColor(R.color.green));
                    imageLeft.setVisibility(View.VISIBLE);
                } else if (op2Text.getText().toString().equals(currentQuestion.getAnswer())) {
                    layoutOptions.setBackgroundColor(getResources().getColor(R.color.green));
                    imageCenter.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    public void updateProgress(int count, int timeLimit) {
        progressBar.setMax(timeLimit);
        // Secondary progress stays at the full limit, so the whole track shows behind the primary
        // bar.
        progressBar.setSecondaryProgress(timeLimit);
        progressBar.setProgress(count);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
