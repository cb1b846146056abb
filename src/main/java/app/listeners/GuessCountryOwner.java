/*
 * Carries out the rows of the GuessTheBrandCountry hints menu, reaching the activity through the
 * GuessCountryClickListener that built the menu. Rows that cost hints first compare the balance
 * with their price. The two rows that help with the answer only ask for confirmation and pass the
 * work to DialogOptionListener. The article row pays and opens OpenWikipedia itself, and a short
 * balance calls showNotEnoughHints instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

/**
 * The rows of the GuessTheBrandCountry hints menu: 0 more hints, 1 hide a wrong answer (2 hints),
 * 2 answer (5 hints), 3 the brand's article (4 hints), 4 give up, any other value closes the menu.
 */
public final class GuessCountryOwner implements View.OnClickListener {
    public final int action;
    public final GuessCountryClickListener holder;

    public GuessCountryOwner(GuessCountryClickListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GuessTheBrandCountry activity = holder.activity;
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
            case 1:
            case 2:
                // The price is 2 for action 1 and 5 for action 2. The balance is only checked here
                // and is not reduced in this branch.
                if (activity.hints >= (action == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(activity.getString(R.string.hint_confirm));
                    builder.setNegativeButton(R.string.cancel, null);
                    // OK passes action + 2, so DialogOptionListener gets 3 from the 2-hint row and
                    // 4 from the 5-hint row. Cancel has no listener and only closes the prompt.
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, action + 2));
                    builder.show();
                } else {
                    GuessTheBrandCountry.showNotEnoughHints(activity);
                }
                // The menu closes on both paths, whether the prompt or the shortage notice was
                // shown.
                activity.hintsDialog.dismiss();
                return;
            case 3:
                if (activity.hints >= 4) {
                    // hints is saved to preferences at once, while hintsUsed reaches preferences
                    // only when the round ends in GuessCountryDialogListener.
                    activity.hints -= 4;
                    activity.hintsUsed += 4;
                    HintTextFormatter.formatHints(new StringBuilder(), activity.hints, "", activity.hintsView);
                    activity.prefs.edit().putInt("hints", activity.hints).apply();
                    activity.hintsDialog.dismiss();
                    Intent intent = new Intent(activity, OpenWikipedia.class);
                    // links and titles are both read at currentIndex, so both lists need an entry
                    // for the current question.
                    intent.putExtra("link", (String) activity.links.get(activity.currentIndex));
                    intent.putExtra("title", (String) activity.titles.get(activity.currentIndex));
                    activity.startActivity(intent);
                    return;
                }
                // Unlike the other paid rows, a short balance here leaves the menu open.
                GuessTheBrandCountry.showNotEnoughHints(activity);
                return;
            case 4:
                // Uses the same exit dialog as GuessCountryClickListener mode 4, and the menu is
                // closed behind it.
                GuessTheBrandCountry.showExitDialog(activity);
                activity.hintsDialog.dismiss();
                return;
            default:
                activity.hintsDialog.dismiss();
        }
    }
}
