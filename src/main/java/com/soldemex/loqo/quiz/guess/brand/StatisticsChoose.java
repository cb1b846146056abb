/*
 * Shows saved statistics on a single screen: hint counts, the next level number and play times per
 * mode, all read from one private SharedPreferences file. Six mode times go to Chronometers
 * through HintTextFormatter.showTime. The total play time and a grand total of seven stored times
 * are shown by setting each Chronometer's base to now minus the stored milliseconds, so the widget
 * displays that elapsed span. Missing keys read as 0, except the hint count, which defaults to 20.
 */
package com.soldemex.loqo.quiz.guess.brand;

import listeners.BackButtonListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.HintTextFormatter;

public class StatisticsChoose extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statistics_choose);
        TextView hints = (TextView) findViewById(R.id.hints);
        TextView hintsUsed = (TextView) findViewById(R.id.hints_used);
        TextView levels = (TextView) findViewById(R.id.levels);
        Chronometer mTimePlayFreePlay = (Chronometer) findViewById(R.id.play_freeplay_time);
        Chronometer mTimePlayTrueFalse = (Chronometer) findViewById(R.id.play_truefalse_time);
        Chronometer mTimePlayLevels = (Chronometer) findViewById(R.id.play_levels_time);
        Chronometer mTimePlayNoMistakes = (Chronometer) findViewById(R.id.play_nomistakes_time);
        Chronometer mTimePlayFreePlay2 = (Chronometer) findViewById(R.id.play_freeplay_time2);
        Chronometer mTimePlayUnlimited = (Chronometer) findViewById(R.id.play_unlimited_time);
        Chronometer mTimePlayTime = (Chronometer) findViewById(R.id.play_time);
        Chronometer mTimePlaySum = (Chronometer) findViewById(R.id.play_summary);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new BackButtonListener(this, 4));
        SharedPreferences prefs = getSharedPreferences("gfrghtd", 0);
        int hintCount = prefs.getInt("hints", 20);
        String prefix = "";
        HintTextFormatter.setCount(hintCount, prefix, hints);
        HintTextFormatter.setCount(prefs.getInt("hintsUsed", 0), prefix, hintsUsed);
        // The level shown is one past the number solved, so 4 solved levels display "5", and a
        // fresh install displays "1".
        levels.setText(prefix + (prefs.getInt("numberOfSolvedLevels", 0) + 1));
        long playCountryBrandTime = prefs.getLong("playCountryBrandTime", 0);
        HintTextFormatter.showTime(playCountryBrandTime, mTimePlayFreePlay);
        long playTrueFalseTime = prefs.getLong("playTrueFalseTime", 0);
        HintTextFormatter.showTime(playTrueFalseTime, mTimePlayTrueFalse);
        long playLevelsTime = prefs.getLong("playLevelsTime", 0);
        HintTextFormatter.showTime(playLevelsTime, mTimePlayLevels);
        long playNoMistakesTime = prefs.getLong("playNoMistakes", 0);
        HintTextFormatter.showTime(playNoMistakesTime, mTimePlayNoMistakes);
        long playFreePlayTime = prefs.getLong("playFreePlay", 0);
        HintTextFormatter.showTime(playFreePlayTime, mTimePlayFreePlay2);
        long playUnlimitedTime = prefs.getLong("playUnlimited", 0);
        HintTextFormatter.showTime(playUnlimitedTime, mTimePlayUnlimited);
        long playTime = prefs.getLong("playTime", 0);
        // A Chronometer shows now minus its base, so a stored 90000 ms displays 01:30 here without
        // the chronometer being started.
        mTimePlayTime.setBase(SystemClock.elapsedRealtime() - playTime);
        // The total covers all seven stored times read above, for example 60000 + 30000 and five
        // zeros gives a base of now minus 90000, shown as 01:30.
        mTimePlaySum.setBase(SystemClock.elapsedRealtime() - ((((((playFreePlayTime + playTime) + playNoMistakesTime) + playCountryBrandTime) + playLevelsTime) + playUnlimitedTime) + playTrueFalseTime));
    }

}
