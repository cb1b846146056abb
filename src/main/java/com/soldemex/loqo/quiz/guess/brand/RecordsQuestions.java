/*
 * Shows best times and best answer counts for five question categories, one Chronometer and one
 * TextView each. The values come from keys ending in "Questions" in the shared preferences file.
 * Absent values default to 0 and are formatted by HintTextFormatter.showTime and setCount. Nothing
 * is written back.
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

public class RecordsQuestions extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records_questions);

        // Some view ids differ from the variable names, such as carLogos1 for the car time and
        // couuntryFlags for the flags time. They must match the layout exactly as spelled.
        Chronometer allLogosTime = (Chronometer)findViewById(R.id.allLogos);
        Chronometer footballLogosTime = (Chronometer)findViewById(R.id.footballLogos);
        Chronometer carLogosTime = (Chronometer)findViewById(R.id.carLogos1);
        Chronometer countryFlagsTime = (Chronometer)findViewById(R.id.couuntryFlags);
        Chronometer animalsTime = (Chronometer)findViewById(R.id.animals);

        TextView allLogosAnswer = (TextView)findViewById(R.id.allLogosAnswers);
        TextView footballLogosAnswer = (TextView)findViewById(R.id.footballLogosAnswers);
        TextView carLogosAnswer = (TextView)findViewById(R.id.carLogosAnswers);
        TextView countryFlagsAnswers = (TextView)findViewById(R.id.countryFlagsAnswers);
        TextView animalsAnswer = (TextView)findViewById(R.id.animalsAnswers);

        ImageView backButton = (ImageView)findViewById(R.id.backIcon);

        // Code 2 marks this screen's back button within the shared BackButtonListener class.
        backButton.setOnClickListener(new BackButtonListener(this, 2));

        SharedPreferences prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // Each time key pairs with an answer key of the same category below, for example
        // "carLogosBestTimeQuestions" with "carLogosRecordAnswerQuestions".
        long bestTimeAllLogos = 0;
        bestTimeAllLogos = prefs.getLong("allLogosBestTimeQuestions", bestTimeAllLogos);
        HintTextFormatter.showTime(bestTimeAllLogos, allLogosTime);

        long bestTimeFootball = 0;
        bestTimeFootball = prefs.getLong("footballLogosBestTimeQuestions", bestTimeFootball);
        HintTextFormatter.showTime(bestTimeFootball, footballLogosTime);

        long bestTimeCar = 0;
        bestTimeCar = prefs.getLong("carLogosBestTimeQuestions", bestTimeCar);
        HintTextFormatter.showTime(bestTimeCar, carLogosTime);

        long bestTimeFlags = 0;
        bestTimeFlags = prefs.getLong("countryFlagsBestTimeQuestions", bestTimeFlags);
        HintTextFormatter.showTime(bestTimeFlags, countryFlagsTime);

        long bestTimeAnimals = 0;
        bestTimeAnimals = prefs.getLong("animalsBestTimeQuestions", bestTimeAnimals);
        HintTextFormatter.showTime(bestTimeAnimals, animalsTime);

        // Answer counts default to 0 and go to setCount with an empty second argument, as on the
        // other records screen.
        int answerAllLogos = 0;
        answerAllLogos = prefs.getInt("allLogosRecordAnswerQuestions", answerAllLogos);
        HintTextFormatter.setCount(answerAllLogos,"", allLogosAnswer);

        int answerFootball = 0;
        answerFootball = prefs.getInt("footballLogosRecordAnswerQuestions", answerFootball);
        HintTextFormatter.setCount(answerFootball, "", footballLogosAnswer);

        int answerCar = 0;
        answerCar = prefs.getInt("carLogosRecordAnswerQuestions", answerCar);
        HintTextFormatter.setCount(answerCar, "", carLogosAnswer);

        int answerFlags = 0;
        answerFlags = prefs.getInt("countryFlagsRecordAnswerQuestions", answerFlags);
        HintTextFormatter.setCount(answerFlags, "", countryFlagsAnswers);

        int answerAnimals = 0;
        answerAnimals = prefs.getInt("animalsRecordAnswerQuestions", answerAnimals);
        HintTextFormatter.setCount(answerAnimals, "" ,animalsAnswer);
    }
}
