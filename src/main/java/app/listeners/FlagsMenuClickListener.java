package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCountryFlags;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Rows of the options dialog of PlayQuestionsCountryFlags: 0 opens GetHints, 1 and 2 spend 2 and
 * 5 hints (DialogOptionListener 15 and 16), 3 gives up, any other mode closes the dialog.
 */
public final class FlagsMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final FlagsClickListener holder;

    public FlagsMenuClickListener(FlagsClickListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayQuestionsCountryFlags activity = this.holder.activity;
        switch (this.mode) {
            case 0:
                activity.startActivity(new Intent(activity, GetHints.class));
                return;
            case 1:
            case 2:
                if (activity.hints >= (this.mode == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.hint_confirm);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, this.mode == 1 ? 15 : 16));
                    builder.show();
                } else {
                    PlayQuestionsCountryFlags.useHint(activity);
                }
                activity.dialog.dismiss();
                return;
            case 3:
                PlayQuestionsCountryFlags.giveUp(activity);
                activity.dialog.dismiss();
                return;
            default:
                activity.dialog.dismiss();
                return;
        }
    }
}
