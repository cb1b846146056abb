/*
 * Menu screen that gives eleven views a QuestionsClickListener bound to this activity, telling
 * them apart only by the number passed. The numbers do not follow the layout by kind: two
 * categories come first, then back, then the five other-app links, then the remaining categories.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.QuestionsClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The question categories, and the store pages of the other quizzes. */
public class ChooseQuestions extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_questions);

        // Categories use 0, 1 and 8 to 10, and back uses 2.
        findViewById(R.id.catFlags).setOnClickListener(new QuestionsClickListener(this, 0));
        findViewById(R.id.catAnimals).setOnClickListener(new QuestionsClickListener(this, 1));
        findViewById(R.id.backIcon).setOnClickListener(new QuestionsClickListener(this, 2));
        // Actions 3 to 7 are the other-app rows.
        findViewById(R.id.appFootballFlagsCars).setOnClickListener(new QuestionsClickListener(this, 3));
        findViewById(R.id.appFootballClubs).setOnClickListener(new QuestionsClickListener(this, 4));
        findViewById(R.id.appCarBrands).setOnClickListener(new QuestionsClickListener(this, 5));
        findViewById(R.id.appWorldFlags).setOnClickListener(new QuestionsClickListener(this, 6));
        findViewById(R.id.appAnimals).setOnClickListener(new QuestionsClickListener(this, 7));
        findViewById(R.id.catAllLogos).setOnClickListener(new QuestionsClickListener(this, 8));
        findViewById(R.id.catFootball).setOnClickListener(new QuestionsClickListener(this, 9));
        findViewById(R.id.catCars).setOnClickListener(new QuestionsClickListener(this, 10));
    }
}
