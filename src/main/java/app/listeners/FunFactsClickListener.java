/*
 * Handles three kinds of click on the fun facts screen: advancing to the next fact, offering hints
 * through a confirm dialog, and opening a music app. Advancing shares state with PlayFunFacts by
 * increasing correctCount. Once that count reaches the number of facts, it saves the total play
 * time, builds resultIntent and shows the interstitial if one is loaded. The ad callback then
 * starts the result screen when the ad closes or fails to show.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import util.HintTextFormatter;
import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class FunFactsClickListener implements View.OnClickListener {

    public final int type;
    public final PlayFunFacts activity;

    public FunFactsClickListener(PlayFunFacts activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                // correctCount serves both as the index of the next fact and as the count of facts
                // passed; with 10 facts, the click that makes it 10 ends the round.
                activity.correctCount = activity.correctCount + 1;
                if (activity.correctCount < activity.factTexts.size()) {
                    activity.showFact();
                    activity.soundPlayer.start();
                    TextView textView = activity.counterView;
                    StringBuilder sb = new StringBuilder();
                    HintTextFormatter.appendCount(activity.correctCount, 1, " / ", sb);
                    sb.append(activity.factTexts.size());
                    // The counter is rebuilt from scratch on each click, with the total fact count
                    // appended after the helper's output.
                    textView.setText(sb.toString());
                    activity.correctAnswersUser = activity.correctAnswersUser + 1;
                    return;
                }
                // The player is set to null after release, so later null checks know it is gone.
                if (activity.soundPlayer != null) {
                    activity.soundPlayer.release();
                    activity.soundPlayer = null;
                }
                // The stored total is savedTime plus this session's elapsed milliseconds since
                // startTime.
                activity.prefs.edit().putLong("playFunFactsTime", activity.savedTime + (System.currentTimeMillis() - activity.startTime)).apply();
                // resultIntent must be set before the ad is shown, because FunFactsAdCallback
                // starts it on dismissal or on a failed show.
                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctAnswersUser + 1);
                activity.resultIntent.putExtra("total answers", activity.factTexts.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                // One hint per 16 by integer division, so 35 gives 2 and 15 gives 0.
                activity.resultIntent.putExtra("hints", activity.correctAnswersUser / 16);
                if (activity.interstitialAd != null) {
                    try {
                        activity.interstitialAd.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(activity.resultIntent);
                    }
                } else {
                    activity.startActivity(activity.resultIntent);
                }
                // The activity finishes at once; while an ad is showing, the result screen is
                // started later from the ad callback.
                activity.finish();
                return;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.fun_facts_hints_title);
                builder.setMessage(activity.getString(R.string.fun_facts_hints_message));
                builder.setNegativeButton(R.string.no, null);
                // Only the positive button acts, through FunFactsDialogListener with type 1; the
                // negative button just dismisses the dialog.
                builder.setPositiveButton(R.string.yes, new FunFactsDialogListener(activity, 1));
                builder.show();
                return;
            default:
                try {
                    // Lets the system pick the music app; if none exists, startActivity throws and
                    // the exception is only logged.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
