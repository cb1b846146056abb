/*
 * Acts as both a rewarded-ad reward listener and a billing setup listener, and kind decides which
 * cast of target and which branch run. Each reward branch reaches its screen through a field of
 * the dialog listener that created this callback. It raises the screen's in-memory balance and
 * redraws its label through HintTextFormatter. Only the GetHints branch writes the new balance to
 * prefs; FreePlay, for instance, stores its balance in its own onPause. Billing setup does no work
 * itself and passes the query to AdsToggler.
 */
package callbacks;

import android.util.Log;

import app.listeners.AdsToggler;
import app.listeners.DialogOptionListener;
import app.listeners.FreePlayDialogListener;
import app.listeners.FreeWriteDialogListener;
import app.listeners.GuessBrandDialogClickListener;
import app.listeners.NoMistakesWriteClickListener;
import app.listeners.PlayLevelsDialogListener;
import app.listeners.PlayLevelsWriteDialogListener;
import app.listeners.PlayNoMistakesDialogClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.MainActivity;
import com.soldemex.loqo.quiz.guess.brand.PlayLevels;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;

import java.util.concurrent.Executors;

import util.HintTextFormatter;

/**
 * Reward and billing callback of several screens; kind picks the screen and target is the object
 * that built it: 7 FreePlay, 8 FreePlayWrite, 10 GetHints, 20 GuessTheBrandCountryWrite, 21 MainActivity (billing
 * setup), 23 PlayLevels, 24 PlayLevelsWrite, 25 PlayNoMistakes, 26 PlayNoMistakesWrite. A reward
 * adds 10 hints to the screen's balance.
 */
public final class ClickCallback implements OnUserEarnedRewardListener, BillingClientStateListener {
    /**
     * The cast applied depends on kind, so a target whose type does not match its kind throws
     * ClassCastException when the reward arrives.
     */
    public final Object target;
    public final int kind;

    public ClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("test", "The user earned the reward.");
        // Any kind not listed here lands in default, which casts target to
        // NoMistakesWriteClickListener.
        switch (kind) {
            case 7: {
                FreePlay screen = ((FreePlayDialogListener) target).game;
                screen.hints += 10;
                // Only the in-memory balance changes here; the label is redrawn with an empty
                // suffix.
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
                break;
            }
            // Kind 8 reaches a GuessTheBrandCountryWrite through FreeWriteDialogListener.activity,
            // the same screen type that kind 20 updates.
            case 8: {
                GuessTheBrandCountryWrite screen = ((FreeWriteDialogListener) target).activity;
                screen.hints += 10;
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
                break;
            }
            case 10: {
                // holder is cast to GetHints, and this branch alone saves "hints" to prefs
                // straight away.
                GetHints screen = (GetHints) ((DialogOptionListener) target).holder;
                screen.hints += 10;
                screen.prefs.edit().putInt("hints", screen.hints).apply();
                // Concatenating with "" gives the bare number, without the formatter used by the
                // other screens.
                screen.hintsView.setText("" + screen.hints);
                break;
            }
            case 20: {
                GuessTheBrandCountryWrite screen = ((GuessBrandDialogClickListener) target).activity;
                screen.hints += 10;
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
                break;
            }
            case 23: {
                PlayLevels screen = ((PlayLevelsDialogListener) target).activity;
                screen.hints += 10;
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
                break;
            }
            case 24: {
                PlayLevelsWrite screen = ((PlayLevelsWriteDialogListener) target).activity;
                screen.hints += 10;
                // PlayLevelsWrite keeps its label in hintsText rather than hintsView.
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsText);
                break;
            }
            case 25: {
                PlayNoMistakes screen = ((PlayNoMistakesDialogClick) target).mistakes;
                screen.hints += 10;
                HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
                break;
            }
            default: {
                PlayNoMistakesWrite screen = ((NoMistakesWriteClickListener) target).activity;
                // This screen keeps its balance in coins and its label in coinsText, and gains 10
                // like the others.
                screen.coins += 10;
                HintTextFormatter.formatHints(new StringBuilder(), screen.coins, "", screen.coinsText);
                break;
            }
        }
    }

    /**
     * Kind 21: once MainActivity's billing client is connected, its purchases are read off the UI
     * thread (AdsToggler 0) while the UI thread starts the wait that stores "showAds"
     * (AdsToggler 1, QuizFinishTimer kind 3).
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any response code other than OK does nothing: no retry, and no other branch runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AdsToggler query = new AdsToggler(this, 0);
            // The query runs on a background thread. The UI-thread AdsToggler receives the same
            // query object, so the two steps share it.
            Executors.newSingleThreadExecutor().execute(query);
            ((MainActivity) target).runOnUiThread(new AdsToggler(query, 1));
        }
    }

    /**
     * A disconnect is ignored and no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
