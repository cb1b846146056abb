/*
 * Mode picker that sets its layout and gives six views a ChooseModeClickListener bound to this
 * activity. The number passed tells the listener which view was tapped.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseModeClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Picks how to play: choose or write the answer, questions, true / false or fun facts. */
public class ChooseMode extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);

        // 0 is back, and the modes follow in layout order from 1 to 5.
        findViewById(R.id.backIcon).setOnClickListener(new ChooseModeClickListener(this, 0));
        findViewById(R.id.modeChoose).setOnClickListener(new ChooseModeClickListener(this, 1));
        findViewById(R.id.modeWrite).setOnClickListener(new ChooseModeClickListener(this, 2));
        findViewById(R.id.modeQuestions).setOnClickListener(new ChooseModeClickListener(this, 3));
        findViewById(R.id.modeTrueFalse).setOnClickListener(new ChooseModeClickListener(this, 4));
        findViewById(R.id.modeFunFacts).setOnClickListener(new ChooseModeClickListener(this, 5));
    }
}
