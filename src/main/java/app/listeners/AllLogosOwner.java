package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsAllLogos;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Rows of the hints menu of PlayQuestionsAllLogos: 0 opens GetHints, 1 and 2 spend 2 and 5 hints
 * (DialogOptionListener 9 and 10), 3 gives up, any other mode closes the menu.
 */
public class AllLogosOwner implements View.OnClickListener {
    public final int mode;
    public final AllLogosClickListener holder;
    /**
     * This screen's 2-hint DialogOptionListener action; the 5-hint action follows it.
     */
    public final int action;

    public AllLogosOwner(AllLogosClickListener holder, int mode) {
        this(holder, mode, 9);
    }

    protected AllLogosOwner(AllLogosClickListener holder, int mode, int action) {
        this.mode = mode;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        onRow(this, this.holder.activity, this.mode, this.action);
    }

    /**
     * What row mode of a category's hints menu does; action is the screen's 2-hint
     * DialogOptionListener action (FlagsMenuClickListener passes 15).
     */
    public static void onRow(View.OnClickListener owner, PlayQuestionsAllLogos activity, int mode, int action) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
            case 1:
            case 2:
                if (activity.hints >= (mode == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.hint_confirm);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(owner, action + mode - 1));
                    builder.show();
                } else {
                    PlayQuestionsAllLogos.showNotEnoughHints(activity);
                }
                activity.dialog.dismiss();
                return;
            case 3:
                PlayQuestionsAllLogos.giveUp(activity);
                activity.dialog.dismiss();
                return;
            default:
                activity.dialog.dismiss();
                return;
        }
    }
}
