/*
 * Shows a screen of statistics categories and sends every tap to a ChooseStatisticsClickListener,
 * which tells the views apart only by the integer it is built with.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseStatisticsClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseStatistics extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_statistics);

        RelativeLayout catGuessBrand = (RelativeLayout) findViewById(R.id.catGuessBrand);
        RelativeLayout catTrueFalse = (RelativeLayout) findViewById(R.id.catTrueFalse);
        RelativeLayout catPlayFact = (RelativeLayout) findViewById(R.id.catPlayFact);

        ImageView backButton = (ImageView) findViewById(R.id.backIcon);

        // Each view gets its own listener instance. The code passed in, 0 for the back icon and 1
        // to 3 for the three category tiles, is the only thing that separates them.
        backButton.setOnClickListener(new ChooseStatisticsClickListener(this, 0));

        catGuessBrand.setOnClickListener(new ChooseStatisticsClickListener(this, 1));
        catTrueFalse.setOnClickListener(new ChooseStatisticsClickListener(this, 2));

        catPlayFact.setOnClickListener(new ChooseStatisticsClickListener(this, 3));

    }

}
