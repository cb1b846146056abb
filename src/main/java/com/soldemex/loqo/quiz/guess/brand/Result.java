/*
 * Fills the result screen from the extras of the Intent that opened it: league text, correct and
 * total answers joined as "c / t", play time and hints. Missing number extras show as 0, for
 * example "0 / 0". The back icon finishes the activity and returns to the screen below.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.HintTextFormatter;

/** End of a round: the league, correct / total answers, the time and the hints earned. */
public class Result extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.resultLeague)).setText(intent.getStringExtra("league"));
        ((TextView) findViewById(R.id.resultScore)).setText(intent.getIntExtra("corect answers", 0) + " / " + intent.getIntExtra("total answers", 0));
        HintTextFormatter.showTime(intent.getLongExtra("time", 0), (Chronometer) findViewById(R.id.resultTime));
        HintTextFormatter.setCount(intent.getIntExtra("hints", 0), "", (TextView) findViewById(R.id.resultHints));
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
    }
}
