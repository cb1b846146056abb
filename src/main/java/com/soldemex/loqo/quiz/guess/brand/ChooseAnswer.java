/*
 * Menu screen that sets its layout and gives each of seven views a ChooseAnswerClickListener bound
 * to this activity. The number passed is the only way the listener can tell which view was tapped,
 * so view ids and numbers must stay paired.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseAnswerClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The choose-the-answer modes: levels, country, time, no mistakes, free play and unlimited. */
public class ChooseAnswer extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_answer);

        // Action 0 is the back icon, so the modes run from 1 to 6. In ChooseWriteAnswer the same
        // modes start at 0.
        findViewById(R.id.backIcon).setOnClickListener(new ChooseAnswerClickListener(this, 0));
        findViewById(R.id.modeLevels).setOnClickListener(new ChooseAnswerClickListener(this, 1));
        findViewById(R.id.modeCountry).setOnClickListener(new ChooseAnswerClickListener(this, 2));
        findViewById(R.id.modeTime).setOnClickListener(new ChooseAnswerClickListener(this, 3));
        findViewById(R.id.modeNoMistakes).setOnClickListener(new ChooseAnswerClickListener(this, 4));
        findViewById(R.id.modeFreePlay).setOnClickListener(new ChooseAnswerClickListener(this, 5));
        findViewById(R.id.modeUnlimited).setOnClickListener(new ChooseAnswerClickListener(this, 6));
    }
}
