/*
 * Routes taps in the no-mistakes game's helps dialog to one of five behaviours, chosen by the
 * action code fixed at construction. The behaviours are: open the hints screen, ask to confirm a
 * 2- or 5-hint spend, pay 4 hints to open an article view for the current answer, or show the exit
 * dialog. All state lives on holder.game: the hint balance, hintsUsed, helpsDialog, and the answer
 * lists. This listener reads and changes that state directly. The confirmed 2- and 5-hint spends
 * are not deducted here; they are handed on to DialogOptionListener with codes 7 and 8.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import util.HintTextFormatter;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * One instance is made per dialog view, and the int picks the branch in onClick. Any code outside
 * 0–4 only dismisses the helps dialog.
 */
public final class NoMistakesOwner implements View.OnClickListener {
    public final int action;
    /**
     * Only holder.game is used, so every branch works on the activity reached through the
     * PlayNoMistakesClickListener passed in.
     */
    public final PlayNoMistakesClickListener holder;

    public NoMistakesOwner(PlayNoMistakesClickListener playNoMistakesClickListener, int i) {
        action = i;
        holder = playNoMistakesClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Case 0 returns without dismissing helpsDialog, so the dialog is still open
                // behind the started GetHints screen.
                holder.game.startActivity(new Intent(holder.game, GetHints.class));
                return;
            case 1:
                // Ask for confirmation before spending 2 coins
                if (holder.game.hints >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(holder.game);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(holder.game.getString(R.string.hint_confirm));
                    // A null listener means Cancel only closes the confirmation, and no hints are
                    // spent.
                    builder.setNegativeButton(R.string.cancel, null);
                    // The balance is not changed here. OK passes this listener and code 7 to
                    // DialogOptionListener, so any deduction happens there.
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 7));
                    builder.show();
                } else {
                    PlayNoMistakes.showNotEnoughHints(holder.game);
                }
                // Dismissed in both branches, so either the confirmation or the not-enough message
                // takes the helps dialog's place.
                holder.game.helpsDialog.dismiss();
                return;
            case 2:
                // Ask for confirmation before spending 5 coins
                if (holder.game.hints >= 5) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(holder.game);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.warning);
                    builder2.setMessage(holder.game.getString(R.string.hint_confirm));
                    builder2.setNegativeButton(R.string.cancel, null);
                    builder2.setPositiveButton(R.string.ok, new DialogOptionListener(this, 8));
                    builder2.show();
                } else {
                    PlayNoMistakes.showNotEnoughHints(holder.game);
                }
                holder.game.helpsDialog.dismiss();
                return;
            case 3:
                // Unlike cases 1 and 2, this deducts at once with no confirmation. For example, 6
                // hints become 2 and hintsUsed grows by 4. With 3 hints, only the not-enough
                // message shows and the helps dialog stays open.
                if (holder.game.hints >= 4) {
                    holder.game.hints -= 4;
                    holder.game.hintsUsed += 4;
                    HintTextFormatter.formatHints(new StringBuilder(), holder.game.hints, "", holder.game.hintsView);
                    holder.game.helpsDialog.dismiss();
                    Intent intent = new Intent(holder.game, OpenWikipedia.class);
                    // links and answerNames are both read at currentIndex, so each must have an
                    // entry for the current question or get throws.
                    intent.putExtra("link", holder.game.links.get(holder.game.currentIndex));
                    intent.putExtra("title", holder.game.answerNames.get(holder.game.currentIndex));
                    holder.game.startActivity(intent);
                } else {
                    PlayNoMistakes.showNotEnoughHints(holder.game);
                }
                return;
            case 4:
                // The exit dialog is shown before the helps dialog is dismissed, so the screen
                // never sits with neither dialog open.
                PlayNoMistakes.showExitDialog(holder.game);
                holder.game.helpsDialog.dismiss();
                return;
            default:
                holder.game.helpsDialog.dismiss();
                return;
        }
    }
}
