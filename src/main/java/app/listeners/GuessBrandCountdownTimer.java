/*
 * Short one-shot timer for the write-the-brand quiz whose work happens in onFinish. In mode 0 it
 * moves past the current question: it bumps questionIndex, clears the typed answer, and then
 * branches. While questions remain, it rebuilds the letter buttons, the 30 answer slots and their
 * states before redrawing the question and progress text. Past the last question, it saves hints,
 * records and play time to preferences and moves on to the results screen. Any other mode only
 * restores the answer background.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.HintTextFormatter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class GuessBrandCountdownTimer extends CountDownTimer {
    public final int mode;
    public final GuessTheBrandCountryWrite activity;

    // Mode 1 runs for half a second, any other mode for one second
    public GuessBrandCountdownTimer(GuessTheBrandCountryWrite activity, int i) {
        super(i == 1 ? 500L : 1000L, i == 1 ? 500L : 1000L);
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        GuessTheBrandCountryWrite activity = this.activity;
        switch (this.mode) {
            case 0:
                // Incremented before the bounds check, so the check asks whether another question
                // exists: with 10 questions, finishing index 9 gives 10 and ends the round.
                activity.questionIndex++;
                activity.typedAnswer = "";
                // The answer background is reset with the same resource the other modes use, and
                // it happens before the branch so both outcomes start from it.
                activity.setAnswerBackground(2131231122);
                if (activity.questionIndex < activity.questions.size()) {
                    // Prepare the next question
                    activity.letterButton1.setVisibility(0);
                    activity.letterButton2.setVisibility(0);
                    activity.letterButton3.setVisibility(0);
                    activity.letterButton4.setVisibility(0);
                    activity.letterButton5.setVisibility(0);
                    activity.letterButton6.setVisibility(0);
                    activity.letterButton7.setVisibility(0);
                    activity.letterButton8.setVisibility(0);
                    activity.letterButton9.setVisibility(0);
                    activity.letterButton10.setVisibility(0);
                    activity.letterButton11.setVisibility(0);
                    activity.letterButton12.setVisibility(0);
                    activity.letterButton13.setVisibility(0);
                    activity.letterButton14.setVisibility(0);
                    activity.letterButton15.setVisibility(0);
                    activity.letterButton16.setVisibility(0);
                    activity.letterButton17.setVisibility(0);
                    activity.letterButton18.setVisibility(0);
                    activity.letterButton19.setVisibility(0);
                    activity.letterButton20.setVisibility(0);
                    activity.letterButton21.setVisibility(0);
                    // One size and one margin are computed once from the display metrics: each
                    // slot becomes a 25 by 25 square with a margin of 2 on every side.
                    int size = (int) TypedValue.applyDimension(1, 25.0F, activity.getResources().getDisplayMetrics());
                    int margin = (int) TypedValue.applyDimension(1, 2.0F, activity.getResources().getDisplayMetrics());
                    // A single params object is shared by all 30 slots, so any later change to it
                    // affects every slot at once.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(margin, margin, margin, margin);
                    activity.answerSlot1.setLayoutParams(params);
                    activity.answerSlot2.setLayoutParams(params);
                    activity.answerSlot3.setLayoutParams(params);
                    activity.answerSlot4.setLayoutParams(params);
                    activity.answerSlot5.setLayoutParams(params);
                    activity.answerSlot6.setLayoutParams(params);
                    activity.answerSlot7.setLayoutParams(params);
                    activity.answerSlot8.setLayoutParams(params);
                    activity.answerSlot9.setLayoutParams(params);
                    activity.answerSlot10.setLayoutParams(params);
                    activity.answerSlot11.setLayoutParams(params);
                    activity.answerSlot12.setLayoutParams(params);
                    activity.answerSlot13.setLayoutParams(params);
                    activity.answerSlot14.setLayoutParams(params);
                    activity.answerSlot15.setLayoutParams(params);
                    activity.answerSlot16.setLayoutParams(params);
                    activity.answerSlot17.setLayoutParams(params);
                    activity.answerSlot18.setLayoutParams(params);
                    activity.answerSlot19.setLayoutParams(params);
                    activity.answerSlot20.setLayoutParams(params);
                    activity.answerSlot21.setLayoutParams(params);
                    activity.answerSlot22.setLayoutParams(params);
                    activity.answerSlot23.setLayoutParams(params);
                    activity.answerSlot24.setLayoutParams(params);
                    activity.answerSlot25.setLayoutParams(params);
                    activity.answerSlot26.setLayoutParams(params);
                    activity.answerSlot27.setLayoutParams(params);
                    activity.answerSlot28.setLayoutParams(params);
                    activity.answerSlot29.setLayoutParams(params);
                    activity.answerSlot30.setLayoutParams(params);
                    activity.answerSlot30.requestLayout();
                    activity.answerLayout.setVisibility(0);
                    activity.showQuestion();
                    activity.lettersLayout.setVisibility(0);
                    // All 30 slot states go back to 0 before updateLetters and updateAnswerSlots,
                    // which run last and so run against the cleared states.
                    activity.slotState1 = 0;
                    activity.slotState2 = 0;
                    activity.slotState3 = 0;
                    activity.slotState4 = 0;
                    activity.slotState5 = 0;
                    activity.slotState6 = 0;
                    activity.slotState7 = 0;
                    activity.slotState8 = 0;
                    activity.slotState9 = 0;
                    activity.slotState10 = 0;
                    activity.slotState11 = 0;
                    activity.slotState12 = 0;
                    activity.slotState13 = 0;
                    activity.slotState14 = 0;
                    activity.slotState15 = 0;
                    activity.slotState16 = 0;
                    activity.slotState17 = 0;
                    activity.slotState18 = 0;
                    activity.slotState19 = 0;
                    activity.slotState20 = 0;
                    activity.slotState21 = 0;
                    activity.slotState22 = 0;
                    activity.slotState23 = 0;
                    activity.slotState24 = 0;
                    activity.slotState25 = 0;
                    activity.slotState26 = 0;
                    activity.slotState27 = 0;
                    activity.slotState28 = 0;
                    activity.slotState29 = 0;
                    activity.slotState30 = 0;
                    activity.updateLetters();
                    activity.updateAnswerSlots();
                    TextView progressText = activity.progressText;
                    StringBuilder builder = new StringBuilder();
                    // The formatter writes the question position and the separator into the
                    // builder, and the total question count is appended after it to finish the
                    // progress label.
                    HintTextFormatter.appendCount(activity.questionIndex, 1, " / ", builder);
                    progressText.setText(builder.append(activity.questions.size()).toString());
                } else {
                    // No questions left: save progress and show the results
                    int earnedHints = activity.correctAnswers / 16;
                    // Earned hints come from integer division by 16, so 47 correct credits 2 and
                    // 15 credits none; the new balance and hintsUsed are then saved.
                    activity.hints += earnedHints;
                    activity.prefs.edit().putInt("hints", activity.hints).apply();
                    activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = null;
                    }
                    // The stored record only rises: it is replaced when this round's correct count
                    // beats it, and it counts as 0 when nothing is stored.
                    if (activity.prefs.getInt("countryBrandRecordAnswerWrite", 0) < activity.correctAnswers) {
                        activity.prefs.edit().putInt("countryBrandRecordAnswerWrite", activity.correctAnswers).apply();
                    }
                    SharedPreferences.Editor ed = activity.prefs.edit();
                    // Total play time accumulates across sessions: this run's elapsed milliseconds
                    // plus savedPlayTime.
                    ed.putLong("playCountryBrandTimeWrite", System.currentTimeMillis() - activity.startTime + activity.savedPlayTime).apply();
                    // The best-time key is written only when this round was faster than bestTime:
                    // with bestTime 90000 and 80000 ms elapsed, 80000 is saved; with 95000 elapsed
                    // nothing changes.
                    if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                        activity.prefs.edit().putLong("countryBrandBestTimeWrite", System.currentTimeMillis() - activity.startTime).apply();
                    }
                    activity.resultIntent = new Intent(activity, Result.class);
                    activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
                    activity.resultIntent.putExtra("total answers", activity.questions.size());
                    activity.resultIntent.putExtra("league", activity.league);
                    activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                    // The hints extra is the same correct/16 value credited above.
                    activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
                    final InterstitialAd handler = activity.interstitialAd;
                    // When an interstitial is loaded it is shown instead of starting the results
                    // screen here; resultIntent is started directly only when no ad is loaded or
                    // show throws.
                    if (handler != null) {
                        try {
                            handler.show(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.startActivity(activity.resultIntent);
                        }
                    } else {
                        activity.startActivity(activity.resultIntent);
                    }
                    // The quiz activity finishes on each end-of-round path, right after the ad or
                    // the results screen is started.
                    activity.finish();
                }
                return;
            default:
                // Modes other than 0 only restore the answer background, with the same resource as
                // mode 0.
                activity.setAnswerBackground(2131231122);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
