/*
 * Handles taps on the options of the free-play hints dialog, choosing what to do from the action
 * index fixed at construction. Every branch reaches the FreePlay activity through
 * holder.freePlayScreen and works on its shared state: the hint balance, the count of hints used,
 * the hints label, the saved preferences and the hints dialog. Actions 1 and 2 only check the
 * balance and open a confirmation, passing the confirmed option to a DialogOptionListener by
 * index. Action 3 spends hints at once, and action 4 hands the work to FreePlay.applyHintOption.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class FreePlayClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens GetHints, 1 to 4 are hint options, and any other
     * value only closes the hints dialog.
     */
    public final int action;
    /**
     * Gives access to the FreePlay activity through its freePlayScreen field; the confirmation
     * listeners receive this object, not the activity.
     */
    public final FreePlayClickListener holder;

    public FreePlayClickListener2(FreePlayClickListener menuListener, int action) {
        this.action = action;
        this.holder = menuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 starts GetHints without dismissing the hints dialog.
                Intent intent = new Intent(this.holder.freePlayScreen, GetHints.class);
                this.holder.freePlayScreen.startActivity(intent);
                return;
            case 1:
                // Costs 2 hints; asks for confirmation first
                FreePlay freePlay = this.holder.freePlayScreen;
                int i = freePlay.hints;
                FreePlay freePlay2 = this.holder.freePlayScreen;
                // The balance check only decides whether the confirmation appears; no hints are
                // taken here. A balance of exactly 2 is enough.
                if (i >= 2) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(freePlay);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);
                    dialogBuilder.setTitle(R.string.warning);
                    dialogBuilder.setMessage(freePlay2.getString(R.string.hint_confirm));
                    dialogBuilder.setNegativeButton(R.string.cancel, null);
                    // Index 0 tells DialogOptionListener that this option was confirmed; the
                    // 5-hint option passes 1.
                    dialogBuilder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 0));
                    dialogBuilder.show();
                } else {
                    FreePlay.showNotEnoughHints(freePlay);
                }
                // The hints dialog closes in both outcomes, whether the confirmation or the
                // shortfall message was shown.
                freePlay2.hintsDialog.dismiss();
                return;
            case 2:
                // Costs 5 hints; asks for confirmation first
                FreePlay freePlay3 = this.holder.freePlayScreen;
                int i2 = freePlay3.hints;
                FreePlay freePlay4 = this.holder.freePlayScreen;
                if (i2 >= 5) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(freePlay3);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);
                    dialogBuilder.setTitle(R.string.warning);
                    dialogBuilder.setMessage(freePlay4.getString(R.string.hint_confirm));
                    dialogBuilder.setNegativeButton(R.string.cancel, null);
                    dialogBuilder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 1));
                    dialogBuilder.show();
                } else {
                    FreePlay.showNotEnoughHints(freePlay3);
                }
                freePlay4.hintsDialog.dismiss();
                return;
            case 3:
                // Costs 4 hints and opens the Wikipedia page of the current item
                FreePlay freePlay5 = this.holder.freePlayScreen;
                int i3 = freePlay5.hints;
                // Hints are spent with no confirmation. For example, a balance of 6 becomes 2 and
                // hintsUsed grows by 4. A balance of 3 fails the check, so only the shortfall
                // message shows and the hints dialog stays open.
                if (i3 >= 4) {
                    freePlay5.hints = i3 - 4;
                    freePlay5.hintsUsed += 4;
                    TextView textView = freePlay5.hintsTextView;
                    StringBuilder builder = new StringBuilder();
                    // The label shows the balance after the deduction.
                    builder.append(freePlay5.hints);
                    builder.append("");
                    textView.setText(builder.toString());
                    // Saves the new balance under "hints" so that it is kept after a restart.
                    freePlay5.prefs.edit().putInt("hints", freePlay5.hints).apply();
                    freePlay5.hintsDialog.dismiss();
                    Intent intent2 = new Intent(freePlay5, OpenWikipedia.class);
                    // Both extras are read at currentIndex, so links and titles must hold an entry
                    // at that index.
                    intent2.putExtra("link", (String) freePlay5.links.get(freePlay5.currentIndex));
                    intent2.putExtra("title", (String) freePlay5.titles.get(freePlay5.currentIndex));
                    freePlay5.startActivity(intent2);
                    return;
                }
                FreePlay.showNotEnoughHints(freePlay5);
                return;
            case 4:
                // Any balance check for action 4 is left to applyHintOption; the hints dialog
                // closes afterwards either way.
                FreePlay.applyHintOption(this.holder.freePlayScreen);
                this.holder.freePlayScreen.hintsDialog.dismiss();
                return;
            default:
                this.holder.freePlayScreen.hintsDialog.dismiss();
                return;
        }
    }
}
