package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;

/**
 * Positive buttons of PlayFunFacts' dialogs: kind 0 (exit) stores the play time and closes the
 * screen, kind 1 (hints) opens GetHints.
 */
public final class FunFactsDialogListener implements DialogInterface.OnClickListener {
    public final PlayFunFacts activity;
    public final int kind;

    public FunFactsDialogListener(PlayFunFacts activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.prefs.edit().putLong("playFunFactsTime", activity.savedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                activity.finish();
                return;
            default:
                activity.startActivity(new Intent(activity, GetHints.class));
        }
    }
}
