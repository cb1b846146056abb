/*
 * Menu screen that gives the six write-answer mode views a ChooseWriteAnswerClickListener bound to
 * this activity, telling them apart by the number passed.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseWriteAnswerClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The write-the-answer modes: levels, country, time, no mistakes, free play and unlimited. */
public class ChooseWriteAnswer extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_write_answer);

        // No back icon is wired here, so numbering starts at 0 with levels: one below the same
        // modes in ChooseAnswer.
        findViewById(R.id.modeLevels).setOnClickListener(new ChooseWriteAnswerClickListener(this, 0));
        findViewById(R.id.modeCountry).setOnClickListener(new ChooseWriteAnswerClickListener(this, 1));
        findViewById(R.id.modeTime).setOnClickListener(new ChooseWriteAnswerClickListener(this, 2));
        findViewById(R.id.modeNoMistakes).setOnClickListener(new ChooseWriteAnswerClickListener(this, 3));
        findViewById(R.id.modeFreePlay).setOnClickListener(new ChooseWriteAnswerClickListener(this, 4));
        findViewById(R.id.modeUnlimited).setOnClickListener(new ChooseWriteAnswerClickListener(this, 5));
    }
}
