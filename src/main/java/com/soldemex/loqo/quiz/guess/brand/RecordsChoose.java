/*
 * Shows stored best times and best answer counts for several game modes. The values are read from
 * the shared preferences file and written into five Chronometer views and six TextViews through
 * HintTextFormatter. Each value is read with a default of 0, so a mode never played shows a zero
 * record. The screen only reads and writes nothing back.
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

public class RecordsChoose extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_choose);

        Chronometer countryBrandTime = (Chronometer)findViewById(R.id.countryBrandBestTime);
        Chronometer trueFalseTime = (Chronometer)findViewById(R.id.trueFalseBestTime);
        Chronometer bestTimeTime = (Chronometer)findViewById(R.id.bestTimeBestTime);
        Chronometer noMistakesTime = (Chronometer)findViewById(R.id.noMistakesBestTime);
        Chronometer freePlayTime = (Chronometer)findViewById(R.id.freePlayBestTime);

        TextView countryBrandAnswers = (TextView)findViewById(R.id.countryBrandBestAnswer);
        TextView trueFalseAnswers = (TextView)findViewById(R.id.trueFalseBestAnswer);
        TextView bestTimeAnswers = (TextView)findViewById(R.id.bestTimeBestAnswer);
        TextView noMistakesAnswers = (TextView)findViewById(R.id.noMistakesBestAnswer);
        TextView freePlayAnswers = (TextView)findViewById(R.id.freePlayBestAnswer);
        // There are six answer views but only five time views. The unlimited mode has an answer
        // record and no time record.
        TextView unlimitedAnswers = (TextView)findViewById(R.id.unlimitedBestAnswer);

        ImageView backButton = (ImageView)findViewById(R.id.backIcon);

        // Code 1 marks this screen's back button within the shared BackButtonListener class.
        // OpenWikipedia uses 0 and RecordsQuestions uses 2.
        backButton.setOnClickListener(new BackButtonListener(this, 1));


        SharedPreferences prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // Every read follows the same pattern: a local starts at 0 and is replaced by the stored
        // long, so an absent key keeps 0.
        long bestTimeCountryBrand = 0;
        bestTimeCountryBrand = prefs.getLong("countryBrandBestTime", bestTimeCountryBrand);
        HintTextFormatter.showTime(bestTimeCountryBrand, countryBrandTime);

        long bestTimeButton2 = 0;
        bestTimeButton2 = prefs.getLong("trueFalseBestTime", bestTimeButton2);
        HintTextFormatter.showTime(bestTimeButton2, trueFalseTime);

        long bestTimeButton3 = 0;
        // The key "playTimeBestTime" fills the view held in bestTimeTime, so the key name and the
        // view name differ here.
        bestTimeButton3 = prefs.getLong("playTimeBestTime", bestTimeButton3);
        HintTextFormatter.showTime(bestTimeButton3, bestTimeTime);

        long bestTimeButton4 = 0;
        bestTimeButton4 = prefs.getLong("noMistakesBestTime", bestTimeButton4);
        HintTextFormatter.showTime(bestTimeButton4, noMistakesTime);

        long bestTimeButton5 = 0;
        bestTimeButton5 = prefs.getLong("freePlayBestTime", bestTimeButton5);
        HintTextFormatter.showTime(bestTimeButton5, freePlayTime);

        // Answer records are read with getInt. A key stored as another type would make getInt
        // throw ClassCastException.
        int answerCountryBrand = 0;
        answerCountryBrand = prefs.getInt("countryBrandRecordAnswer", answerCountryBrand);
        // The empty string is passed as the second argument for every answer count on this screen.
        HintTextFormatter.setCount(answerCountryBrand, "", countryBrandAnswers);

        int answerButton2 = 0;
        answerButton2 = prefs.getInt("trueFalseRecordAnswer", answerButton2);
        HintTextFormatter.setCount(answerButton2, "", trueFalseAnswers);

        int answerButton3 = 0;
        answerButton3 = prefs.getInt("playTimeRecordAnswer", answerButton3);
        HintTextFormatter.setCount(answerButton3, "", bestTimeAnswers);

        int answerButton4 = 0;
        answerButton4 = prefs.getInt("noMistakesRecordAnswer", answerButton4);
        HintTextFormatter.setCount(answerButton4, "", noMistakesAnswers);

        int answerButton5 = 0;
        answerButton5 = prefs.getInt("freePlayRecordAnswer", answerButton5);
        HintTextFormatter.setCount(answerButton5, "", freePlayAnswers);

        int answerButton6 = 0;
        answerButton6 = prefs.getInt("unlimitedRecordAnswer", answerButton6);
        HintTextFormatter.setCount(answerButton6, "", unlimitedAnswers);


    }
}
