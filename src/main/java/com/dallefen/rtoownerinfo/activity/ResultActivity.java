/*
 * Shows the result of a 30-question exam: the correct count from the "ans" extra, the wrong count
 * as 30 minus that, and the percentage correct. Retry starts RTOExamActivity again with the same
 * "language" extra this screen received.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.R;

import common.BaseActivity;

public class ResultActivity extends BaseActivity {
    Button retryButton;
    TextView answerView, wrongAnswerView, percentageView;
    String answer, language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        answer = getIntent().getStringExtra("ans");
        language = getIntent().getStringExtra("language");
        retryButton = findViewById(R.id.btnRetryExam);
        answerView = findViewById(R.id.tvAnswer);
        wrongAnswerView = findViewById(R.id.tvWrongAnswer);
        percentageView = findViewById(R.id.tvPercentage);
        answerView.setText(answer);
        // "ans" must be an integer string, or parseInt throws NumberFormatException; 24 correct
        // answers display 6 wrong.
        wrongAnswerView.setText(String.valueOf(30 - Integer.parseInt(answer)));
        // For 24 answers, 24 / 30 × 100 = 80.0, shown as "80%". The cast truncates, so 19 gives
        // 63.33… and shows "63%".
        double percentage = (Double.parseDouble(answer) / 30.0) * 100;
        percentageView.setText((int) percentage + "%");

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResultActivity.this, RTOExamActivity.class);
                // Passing the language back keeps the retried exam in the same language as the one
                // just finished.
                intent.putExtra("language", language);
                startActivity(intent);
            }
        });
    }
}
