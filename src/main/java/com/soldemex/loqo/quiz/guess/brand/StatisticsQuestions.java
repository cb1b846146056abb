/*
 * Shows saved play time for each question category from the same private SharedPreferences file as
 * the other statistics screens, with a missing key read as 0. Four category times are shown
 * through HintTextFormatter.showTime. The animals time and the sum of all five are set directly as
 * Chronometer bases, now minus the milliseconds, so each widget displays that span.
 */
package com.soldemex.loqo.quiz.guess.brand;

import listeners.BackButtonListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import util.HintTextFormatter;

public class StatisticsQuestions extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statistics_questions);
        Chronometer mTimePlayAll = (Chronometer) findViewById(R.id.play_all_time);
        Chronometer mTimePlayFootball = (Chronometer) findViewById(R.id.play_football_time);
        Chronometer mTimePlayCar = (Chronometer) findViewById(R.id.play_car_logos_time);
        Chronometer mTimePlayFlagsTime = (Chronometer) findViewById(R.id.play_flags_time);
        Chronometer mTimePlayAnimalsTime = (Chronometer) findViewById(R.id.play_animals_time);
        Chronometer mTimePlaySum = (Chronometer) findViewById(R.id.play_summary);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new BackButtonListener(this, 5));
        SharedPreferences prefs = getSharedPreferences("gfrghtd", 0);
        long playAllLogosQuestionsTime = prefs.getLong("playAllLogosQuestions", 0);
        HintTextFormatter.showTime(playAllLogosQuestionsTime, mTimePlayAll);
        long footballQuestionsTime = prefs.getLong("playFootballLogosQuestions", 0);
        HintTextFormatter.showTime(footballQuestionsTime, mTimePlayFootball);
        long carQuestionsTime = prefs.getLong("playCarLogosQuestions", 0);
        HintTextFormatter.showTime(carQuestionsTime, mTimePlayCar);
        long flagsQuestionsTime = prefs.getLong("playCountryFlagsQuestions", 0);
        HintTextFormatter.showTime(flagsQuestionsTime, mTimePlayFlagsTime);
        long animalsQuestionsTime = prefs.getLong("playAnimalsQuestions", 0);
        // This time goes straight to setBase, unlike the four above, yet it is still counted in
        // the total below.
        mTimePlayAnimalsTime.setBase(SystemClock.elapsedRealtime() - animalsQuestionsTime);
        // The total adds all five category times, for example 30000 each gives now minus 150000,
        // shown as 02:30.
        mTimePlaySum.setBase(SystemClock.elapsedRealtime() - (((((playAllLogosQuestionsTime + footballQuestionsTime) + carQuestionsTime) + flagsQuestionsTime) + animalsQuestionsTime)));
    }
}
