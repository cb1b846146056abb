/*
 * Dispatches clicks on the ChooseRecords screen by an action code fixed at construction. Code 0
 * closes the screen, codes 1 and 2 open RecordsChoose and RecordsWrite, and any other code opens
 * RecordsQuestions.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseRecords;
import com.soldemex.loqo.quiz.guess.brand.RecordsChoose;
import com.soldemex.loqo.quiz.guess.brand.RecordsQuestions;
import com.soldemex.loqo.quiz.guess.brand.RecordsWrite;

public final class RecordsClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseRecords records;

    public RecordsClickListener(ChooseRecords chooseRecords, int i) {
        this.action = i;
        this.records = chooseRecords;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.records.finish();
                return;
            case 1: {
                ChooseRecords activity = this.records;
                activity.startActivity(new Intent(activity, RecordsChoose.class));
                return;
            }
            case 2: {
                ChooseRecords activity = this.records;
                activity.startActivity(new Intent(activity, RecordsWrite.class));
                return;
            }
            // Code 3 and every unlisted code land here. None of the starts add extras, so the
            // records screens receive only the calling Context.
            default: {
                ChooseRecords activity = this.records;
                activity.startActivity(new Intent(activity, RecordsQuestions.class));
                return;
            }
        }
    }
}
