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
        retryButton = (Button) findViewById(R.id.btnRetryExam);
        answerView = (TextView) findViewById(R.id.tvAnswer);
        wrongAnswerView = (TextView) findViewById(R.id.tvWrongAnswer);
        percentageView = (TextView) findViewById(R.id.tvPercentage);
        answerView.setText(answer);
        // The quiz is scored out of 30, and "ans" must be a plain integer string or parseInt
        // throws. For "24", this shows 6 wrong.
        wrongAnswerView.setText(String.valueOf(30 - Integer.parseInt(answer)));
        double x, p;
        x = Double.valueOf(answer);
        // For 24 answers, 24 / 30 × 100 = 80.0, shown as "80%". intValue truncates, so 19 gives
        // 63.33… and shows "63%".
        p = Double.valueOf((x / 30.0) * 100);
        int i = new Double(p).intValue();
        String s = String.valueOf(i);
        percentageView.setText(s + "%");

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(ResultActivity.this, RTOExamActivity.class);
                // The language extra is passed back so the retry runs in the same language.
                m.putExtra("language", language);
                startActivity(m);
            }
        });
    }
}
