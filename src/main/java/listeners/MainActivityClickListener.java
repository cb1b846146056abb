/*
 * Turns each main-menu click into an activity launch chosen by mode. Most modes open a screen by
 * class, mode 1 passes a league extra to PlayFunFacts, and mode 3 starts a system share chooser
 * instead of an app screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseMode;
import com.soldemex.loqo.quiz.guess.brand.ChooseRecords;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.MainActivity;
import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Settings;

/**
 * Main menu buttons: 0 ChooseMode, 1 PlayFunFacts, 2 ChooseRecords, 3 shares the store link,
 * 4 Settings, 5 GetHints.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, ChooseMode.class));
                return;
            case 1:
                Intent intent = new Intent(activity, PlayFunFacts.class);
                // PlayFunFacts receives the league name as the "league" extra; from this menu it
                // is always Fun Facts.
                intent.putExtra("league", "Fun Facts");
                activity.startActivity(intent);
                return;
            case 2:
                activity.startActivity(new Intent(activity, ChooseRecords.class));
                return;
            case 3:
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the share string and the store link.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER");
                sendIntent.setType("text/plain");
                // createChooser makes the system show the app picker every time, titled Share via.
                activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                return;
            case 4:
                activity.startActivity(new Intent(activity, Settings.class));
                return;
            // Any mode outside 0 to 4, not only 5, opens GetHints.
            default:
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
        }
    }
}
