/*
 * Routes taps on GuessTheBrandCountry views by the mode fixed at construction. Answer buttons
 * forward their index to checkAnswer, one mode opens the shared exit dialog, one builds the hints
 * menu, and any other mode tries to open the device's music app. The hints menu wires each of its
 * six rows to a GuessCountryOwner that holds this listener, which is how those rows reach the
 * activity. The menu is stored in hintsDialog so that the rows can dismiss it.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * One listener per GuessTheBrandCountry view: modes 0-3 answer with that choice, 4 opens the exit
 * dialog, 5 the hints menu, any other value a music app.
 */
public final class GuessCountryClickListener implements View.OnClickListener {
    public final int mode;
    public final GuessTheBrandCountry activity;

    public GuessCountryClickListener(GuessTheBrandCountry activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                // mode is both the selector and the answer index, so each answer button must be
                // created with its own position from 0 to 3.
                activity.checkAnswer(mode);
                return;
            case 4:
                GuessTheBrandCountry.showExitDialog(activity);
                return;
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View menuView = activity.getLayoutInflater().inflate(R.layout.hint_menu, null);
                builder.setView(menuView);
                menuView.findViewById(R.id.hints).setOnClickListener(new GuessCountryOwner(this, 0));
                menuView.findViewById(R.id.two).setOnClickListener(new GuessCountryOwner(this, 1));
                menuView.findViewById(R.id.five).setOnClickListener(new GuessCountryOwner(this, 2));
                menuView.findViewById(R.id.wiki).setOnClickListener(new GuessCountryOwner(this, 3));
                menuView.findViewById(R.id.reset).setOnClickListener(new GuessCountryOwner(this, 4));
                menuView.findViewById(R.id.cancel).setOnClickListener(new GuessCountryOwner(this, 5));
                // hintsDialog is replaced each time the menu opens, and GuessCountryOwner
                // dismisses whichever dialog this field holds when a row is tapped.
                activity.hintsDialog = builder.create();
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                activity.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.hintsDialog.show();
                return;
            default:
                try {
                    // The MAIN intent carries a selector for the APP_MUSIC category, so the system
                    // picks the music app. If none exists, startActivity throws and the catch only
                    // logs it, so the tap does nothing.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
