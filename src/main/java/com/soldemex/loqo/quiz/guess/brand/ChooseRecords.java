/*
 * Records menu: three rows and back go through RecordsClickListener with numbers 0 to 3, and
 * statistics opens directly.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.RecordsClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Records menu: choose-answer, write-answer and question records, and the statistics. */
public class ChooseRecords extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_records);

        findViewById(R.id.backIcon).setOnClickListener(new RecordsClickListener(this, 0));
        findViewById(R.id.recordsChoose).setOnClickListener(new RecordsClickListener(this, 1));
        findViewById(R.id.recordsWrite).setOnClickListener(new RecordsClickListener(this, 2));
        findViewById(R.id.recordsQuestions).setOnClickListener(new RecordsClickListener(this, 3));
        // This row starts ChooseStatistics straight from a lambda, so it has no action number in
        // RecordsClickListener.
        findViewById(R.id.statistics).setOnClickListener(view -> startActivity(new Intent(this, ChooseStatistics.class)));
    }
}
