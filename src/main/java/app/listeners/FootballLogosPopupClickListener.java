/*
 * Click handler for the buttons inside the football-logos hints popup, which
 * FootballLogosViewClickListener builds and stores in the activity's dialog field. Mode 0 opens
 * the GetHints screen. Modes 1 and 2 check the hint balance before asking for confirmation. Mode 3
 * gives up, and any other mode just closes the popup.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class FootballLogosPopupClickListener implements View.OnClickListener {
    public final int mode;
    public final FootballLogosViewClickListener parent;

    public FootballLogosPopupClickListener(FootballLogosViewClickListener parentListener, int i) {
        this.mode = i;
        this.parent = parentListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The popup stays open here, unlike every other mode, which dismisses
                // activity.dialog.
                this.parent.activity.startActivity(new Intent(this.parent.activity, GetHints.class));
                return;
            case 1:
                PlayQuestionsFootballLogos activity = this.parent.activity;
                // With at least 2 hints a confirmation dialog appears first; with fewer, showNotEnoughHints
                // offers a video instead.
                if (activity.hints >= 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(this.parent.activity.getString(R.string.hint_confirm));
                    builder.setNegativeButton(R.string.cancel, null);
                    // The OK button hands off to DialogOptionListener with code 17, which keeps a
                    // reference to this listener and through it to the activity.
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 17));
                    builder.show();
                } else {
                    PlayQuestionsFootballLogos.showNotEnoughHints(activity);
                }
                // The popup is dismissed whether the confirmation path or the not-enough-hints
                // path ran; the confirmation is a separate dialog and stays up.
                this.parent.activity.dialog.dismiss();
                return;
            case 2:
                PlayQuestionsFootballLogos activity2 = this.parent.activity;
                // Same flow as mode 1, but it needs at least 5 hints and confirms through code 18;
                // with 4 or fewer, showNotEnoughHints runs.
                if (activity2.hints >= 5) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                    builder2.setIcon(R.mipmap.ic_launcher);
                    builder2.setTitle(R.string.warning);
                    builder2.setMessage(this.parent.activity.getString(R.string.hint_confirm));
                    builder2.setNegativeButton(R.string.cancel, null);
                    builder2.setPositiveButton(R.string.ok, new DialogOptionListener(this, 18));
                    builder2.show();
                } else {
                    PlayQuestionsFootballLogos.showNotEnoughHints(activity2);
                }
                this.parent.activity.dialog.dismiss();
                return;
            case 3:
                // Giving up runs first, then the popup is closed.
                PlayQuestionsFootballLogos.giveUp(this.parent.activity);
                this.parent.activity.dialog.dismiss();
                return;
            default:
                this.parent.activity.dialog.dismiss();
                return;
        }
    }
}
