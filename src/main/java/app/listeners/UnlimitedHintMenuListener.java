/*
 * Handles the rows of the Unlimited screen's hints menu. Each instance reaches the Unlimited
 * activity through the UnlimitedClickListener it holds and acts on the code it was given at
 * construction. Actions 1 and 2 only check the hint count and ask for confirmation, handing the
 * choice on to a DialogOptionListener with code 22 or 23. Action 3 spends hints right away and
 * opens the article for the current question. Most branches also dismiss the activity's
 * hintsDialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;
import util.HintTextFormatter;

public final class UnlimitedHintMenuListener implements View.OnClickListener {

    /**
     * 0 opens GetHints. 1, 2 and 3 need at least 2, 5 and 4 hints. 4 shows the exit dialog, and
     * any other value only closes the menu.
     */
    public final int action;
    public final UnlimitedClickListener holder;

    public UnlimitedHintMenuListener(UnlimitedClickListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        UnlimitedClickListener holder = this.holder;
        switch (action) {
            // Opening GetHints leaves the hints menu showing; it is the only branch that never
            // calls dismiss.
            case 0: {
                Intent startHints = new Intent(holder.unlimited, GetHints.class);
                holder.unlimited.startActivity(startHints);
                return;
            }
            case 1: {
                Unlimited unlimited = holder.unlimited;
                int hints = unlimited.hints;
                Unlimited unlimited2 = holder.unlimited;
                // This is only a threshold check, and no hints are deducted in this branch.
                // Pressing OK passes control to DialogOptionListener with code 22, and Cancel has
                // no listener, so it only closes the confirmation.
                if (hints >= 2) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(unlimited);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(unlimited2.getString(R.string.hint_confirm));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 22));
                    builder.show();
                } else {
                    Unlimited.showNotEnoughHints(unlimited);
                }
                // The menu is dismissed whether or not there were enough hints, even while the
                // confirmation opened above is still showing.
                unlimited2.hintsDialog.dismiss();
                return;
            }
            case 2: {
                Unlimited unlimited3 = holder.unlimited;
                int hints2 = unlimited3.hints;
                Unlimited unlimited4 = holder.unlimited;
                // Same flow as action 1 but with a threshold of 5, so a player holding 4 hints
                // gets the not-enough message. The OK button carries code 23 instead.
                if (hints2 >= 5) {
                    final AlertDialog.Builder builder2 = new AlertDialog.Builder(unlimited3);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.warning);
                    builder2.setMessage(unlimited4.getString(R.string.hint_confirm));
                    builder2.setNegativeButton(R.string.cancel, null);
                    builder2.setPositiveButton(R.string.ok, new DialogOptionListener(this, 23));
                    builder2.show();
                } else {
                    Unlimited.showNotEnoughHints(unlimited3);
                }
                unlimited4.hintsDialog.dismiss();
                return;
            }
            case 3: {
                Unlimited unlimited5 = holder.unlimited;
                int hints3 = unlimited5.hints;
                // Spends 4 hints at once with no confirmation. With 6 hints, hints becomes 2 and
                // hintsUsed grows by 4.
                if (hints3 >= 4) {
                    unlimited5.hints = hints3 - 4;
                    unlimited5.hintsUsed += 4;
                    StringBuilder hintsTextBuilder = new StringBuilder();
                    // hints is lowered before formatting, so the total handed to HintTextFormatter
                    // for hintsText already excludes the 4 just spent.
                    HintTextFormatter.formatHints(hintsTextBuilder, unlimited5.hints, "", unlimited5.hintsText);
                    unlimited5.hintsDialog.dismiss();
                    Intent wiki = new Intent(unlimited5, OpenWikipedia.class);
                    // links and titles are both read at currentIndex, so each list needs an entry
                    // for the current question. The values reach OpenWikipedia as the "link" and
                    // "title" extras.
                    wiki.putExtra("link", (String) unlimited5.links.get(unlimited5.currentIndex));
                    wiki.putExtra("title", (String) unlimited5.titles.get(unlimited5.currentIndex));
                    unlimited5.startActivity(wiki);
                } else {
                    // With fewer than 4 hints this branch calls only showNotEnoughHints and does
                    // not dismiss hintsDialog itself.
                    Unlimited.showNotEnoughHints(unlimited5);
                }
                return;
            }
            case 4: {
                // The exit dialog is shown first and the menu is then dismissed, so the exit
                // dialog is already open when the menu closes.
                Unlimited.showExitDialog(holder.unlimited);
                holder.unlimited.hintsDialog.dismiss();
                return;
            }

            default: {
                holder.unlimited.hintsDialog.dismiss();
                return;
            }
        }
    }
}
