/*
 * Shows the typed-answer records from the shared preferences file. There are four best times
 * (country-brand, play-time, no-mistakes and free-play) and five best answer counts (those four
 * plus unlimited, which has no time). Every value is read once in onCreate and handed to
 * HintTextFormatter for display, so the screen shows what was stored when it opened. A key that
 * was never written reads as 0, which gives a zero time or count.
 */
package com.soldemex.loqo.quiz.guess.brand;

import listeners.BackButtonListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.HintTextFormatter;

/** Best time and best answer count of each write-answer mode, from the "Write" keys. */
public class RecordsWrite extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_write);

        ImageView backButton = (ImageView)findViewById(R.id.backIcon);
        backButton.setOnClickListener(new BackButtonListener(this, 3));

        SharedPreferences prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        HintTextFormatter.showTime(prefs.getLong("countryBrandBestTimeWrite", 0), (Chronometer)findViewById(R.id.countryBrandBestTime));
        // The playTime keys feed the views whose ids start with bestTime, so for this mode the
        // layout names and the key names differ.
        HintTextFormatter.showTime(prefs.getLong("playTimeBestTimeWrite", 0), (Chronometer)findViewById(R.id.bestTimeBestTime));
        HintTextFormatter.showTime(prefs.getLong("noMistakesBestTimeWrite", 0), (Chronometer)findViewById(R.id.noMistakesBestTime));
        HintTextFormatter.showTime(prefs.getLong("freePlayBestTimeWrite", 0), (Chronometer)findViewById(R.id.freePlayBestTime));

        HintTextFormatter.setCount(prefs.getInt("countryBrandRecordAnswerWrite", 0), "", (TextView)findViewById(R.id.countryBrandBestAnswer));
        HintTextFormatter.setCount(prefs.getInt("playTimeRecordAnswerWrite", 0), "", (TextView)findViewById(R.id.bestTimeBestAnswer));
        HintTextFormatter.setCount(prefs.getInt("noMistakesRecordAnswerWrite", 0), "", (TextView)findViewById(R.id.noMistakesBestAnswer));
        HintTextFormatter.setCount(prefs.getInt("freePlayRecordAnswerWrite", 0), "", (TextView)findViewById(R.id.freePlayBestAnswer));
        HintTextFormatter.setCount(prefs.getInt("unlimitedRecordAnswerWrite", 0), "", (TextView)findViewById(R.id.unlimitedBestAnswer));
    }
}
