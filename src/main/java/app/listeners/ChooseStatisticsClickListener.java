/*
 * Handles clicks on the statistics chooser screen. Each listener holds the screen and a fixed
 * code, and onClick either closes the screen or opens one of three statistics screens on top of
 * it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseStatistics;
import com.soldemex.loqo.quiz.guess.brand.StatisticsChoose;
import com.soldemex.loqo.quiz.guess.brand.StatisticsQuestions;
import com.soldemex.loqo.quiz.guess.brand.StatisticsWrite;

public final class ChooseStatisticsClickListener implements View.OnClickListener {
    /**
     * Fixed per listener: 0 finishes the screen, 1 opens StatisticsChoose, 2 opens
     * StatisticsWrite, and any other value opens StatisticsQuestions.
     */
    public final int action;
    public final ChooseStatistics activity;

    public ChooseStatisticsClickListener(ChooseStatistics chooseStatistics, int action) {
        this.action = action;
        this.activity = chooseStatistics;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChooseStatistics chooseStatistics = this.activity;
        switch (action) {
            case 0:
                chooseStatistics.finish();
                return;
            case 1:
                // The chooser is not finished when a statistics screen starts, so Back returns to
                // it.
                chooseStatistics.startActivity(new Intent(chooseStatistics, StatisticsChoose.class));
                return;
            case 2:
                chooseStatistics.startActivity(new Intent(chooseStatistics, StatisticsWrite.class));
                return;
            default:
                chooseStatistics.startActivity(new Intent(chooseStatistics, StatisticsQuestions.class));
                return;
        }
    }
}
