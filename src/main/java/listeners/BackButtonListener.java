/*
 * Click handler holding an activity and a kind code; any click closes that activity.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back control of the web page, records and statistics screens: every kind finishes its screen
 * (0 OpenWikipedia, 1 RecordsChoose, 2 RecordsQuestions, 3 RecordsWrite, 4 StatisticsChoose,
 * 5 StatisticsQuestions, 6 StatisticsWrite).
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // finish() pops this screen, so the activity below it in the task shows again.
        activity.finish();
    }
}
