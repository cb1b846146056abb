/*
 * Shows the statistics of the written-answer mode, reading keys that end in "Write" from the
 * shared private SharedPreferences file, while the hint counts use the same unsuffixed keys as
 * StatisticsChoose. Five mode times go through HintTextFormatter.showTime. The general play time
 * and the sum of six times are shown by setting Chronometer bases to now minus the stored
 * milliseconds. Missing keys read as 0, and the hint count defaults to 20.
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

public class StatisticsWrite extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statistics_write);
        TextView hints = (TextView) findViewById(R.id.hints);
        TextView hintsUsed = (TextView) findViewById(R.id.hints_used);
        TextView levels = (TextView) findViewById(R.id.levels);
        Chronometer mTimePlayFreePlay = (Chronometer) findViewById(R.id.play_freeplay_time);
        Chronometer mTimePlayLevels = (Chronometer) findViewById(R.id.play_levels_time);
        Chronometer mTimePlayNoMistakes = (Chronometer) findViewById(R.id.play_nomistakes_time);
        Chronometer mTimePlayFreePlay2 = (Chronometer) findViewById(R.id.play_freeplay_time2);
        Chronometer mTimePlayUnlimited = (Chronometer) findViewById(R.id.play_unlimited_time);
        Chronometer mTimePlayTime = (Chronometer) findViewById(R.id.play_time);
        Chronometer mTimePlaySum = (Chronometer) findViewById(R.id.play_summary);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(new BackButtonListener(this, 6));
        SharedPreferences prefs = getSharedPreferences("gfrghtd", 0);
        HintTextFormatter.setCount(prefs.getInt("hints", 20), "", hints);
        HintTextFormatter.setCount(prefs.getInt("hintsUsed", 0), "", hintsUsed);
        // One past the solved count of this mode, so 0 solved shows "1".
        levels.setText("" + (prefs.getInt("numberOfSolvedLevelsWrite", 0) + 1));
        long playCountryBrandTime = prefs.getLong("playCountryBrandTimeWrite", 0);
        HintTextFormatter.showTime(playCountryBrandTime, mTimePlayFreePlay);
        long playLevelsTime = prefs.getLong("playLevelsTimeWrite", 0);
        HintTextFormatter.showTime(playLevelsTime, mTimePlayLevels);
        long playNoMistakesTime = prefs.getLong("playNoMistakesWrite", 0);
        HintTextFormatter.showTime(playNoMistakesTime, mTimePlayNoMistakes);
        long playFreePlayTime = prefs.getLong("playFreePlayWrite", 0);
        HintTextFormatter.showTime(playFreePlayTime, mTimePlayFreePlay2);
        long playUnlimitedTime = prefs.getLong("playUnlimitedWrite", 0);
        HintTextFormatter.showTime(playUnlimitedTime, mTimePlayUnlimited);
        long playTimeTime = prefs.getLong("playTimeWrite", 0);
        mTimePlayTime.setBase(SystemClock.elapsedRealtime() - playTimeTime);
        // Six times are summed here; for example 120000 in playTimeWrite and zeros elsewhere give
        // a base of now minus 120000, shown as 02:00.
        mTimePlaySum.setBase(SystemClock.elapsedRealtime() - (((((playFreePlayTime + playTimeTime) + playNoMistakesTime) + playCountryBrandTime) + playLevelsTime) + playUnlimitedTime));
    }
}
