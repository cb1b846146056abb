/*
 * Runs the one-second pause after an answer on the PlayNoMistakesWrite screen by changing that
 * activity's public fields directly when the timer finishes. Kind 0 either resets keys, answer
 * slots and the progress label and asks the activity to load the next question, or, past the last
 * question, runs the same end-of-game sequence as the other kinds. That sequence turns correct
 * answers into hints and saves the hint counts, the answer record, the cumulative play time and
 * possibly a best time to the activity's SharedPreferences. It then builds the Result intent and
 * shows the held interstitial, or else starts Result directly, before finishing the activity.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.HintTextFormatter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;
import com.soldemex.loqo.quiz.guess.brand.Result;

// Kind 0 advances to the next question (or ends the game after the last one); any other kind ends the game.
public final class NoMistakesTimer extends CountDownTimer {

    /**
     * Zero selects the advance-or-finish path. Every other value ends the game as soon as the
     * timer finishes.
     */
    public final int kind;

    public final PlayNoMistakesWrite activity;

    public NoMistakesTimer(PlayNoMistakesWrite activity, int kind) {
        // The total and the tick interval are both 1000 ms, so onTick has nothing to count and all
        // the work happens in onFinish one second after start.
        super(1000L, 1000L);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0: {
                PlayNoMistakesWrite activity = this.activity;
                // The index advances before the bounds check. With 10 questions, the tenth answer
                // moves it from 9 to 10, which triggers the end-game branch instead of loading
                // another question.
                activity.questionIndex += 1;
                // Emptied so that letters typed for the previous question do not carry over into
                // the next one.
                activity.typedAnswer = "";
                activity.setFeedbackImage(2131231122);
                if (activity.questionIndex >= activity.questions.size()) {
                    // One hint is earned per 16 correct answers using integer division. For
                    // example, 35 correct gives 2 hints, and 15 correct gives 0.
                    int currentScore = activity.correctAnswers / 16;
                    activity.coins += currentScore;
                    // The hint total and the spent count are written through separate editors, and
                    // apply saves each one asynchronously without blocking the UI thread.
                    activity.prefs.edit().putInt("hints", activity.coins).apply();
                    activity.prefs.edit().putInt("hintsUsed", activity.coinsSpent).apply();
                    // The player is released and its field set to null, so no audio resource
                    // outlives the game. A null field skips this step.
                    MediaPlayer player = activity.mediaPlayer;
                    if (player != null) {
                        player.release();
                        activity.mediaPlayer = null;
                    }
                    // The stored answer record only grows. It defaults to 0 when absent and is
                    // overwritten only when this run's correct count is strictly higher.
                    int bestScore = activity.prefs.getInt("noMistakesRecordAnswerWrite", 0);
                    if (bestScore < activity.correctAnswers) {
                        activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", activity.correctAnswers).apply();
                    }

                    // Cumulative play time adds this session's elapsed milliseconds to
                    // totalPlayTime. For example, 120000 already accumulated plus 45000 now saves
                    // 165000.
                    SharedPreferences.Editor timeEditor = activity.prefs.edit();
                    long accumulated = activity.totalPlayTime;
                    long elapsed = System.currentTimeMillis() - activity.startTime;
                    timeEditor.putLong("playNoMistakesWrite", elapsed + accumulated).apply();

                    // A run shorter than bestTime replaces the stored best. The clock is read
                    // separately for the comparison and for the saved value, so the stored time
                    // can be a few milliseconds above the one compared.
                    long bestTime = activity.bestTime;
                    long currentElapsed = System.currentTimeMillis() - activity.startTime;
                    if (bestTime > currentElapsed) {
                        long recordTime = System.currentTimeMillis() - activity.startTime;
                        activity.prefs.edit().putLong("noMistakesBestTimeWrite", recordTime).apply();
                    }

                    // The intent is kept on the activity as resultIntent and filled through that
                    // field. Its extras are looked up by exact string, so every reader must use
                    // these keys unchanged.
                    Intent resultIntent = new Intent(activity, Result.class);
                    activity.resultIntent = resultIntent;
                    resultIntent.putExtra("corect answers", activity.correctAnswers);
                    Intent target = activity.resultIntent;
                    int totalQuestions = activity.questions.size();
                    target.putExtra("total answers", totalQuestions);
                    activity.resultIntent.putExtra("league", activity.league);
                    activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                    Intent finalTarget = activity.resultIntent;
                    // This extra repeats the per-16 division. It carries the hints earned in this
                    // run, not the new total held in coins.
                    int earnedHints = activity.correctAnswers / 16;
                    finalTarget.putExtra("hints", earnedHints);
                    // With an interstitial held, Result is not started here unless show throws. In
                    // that case the stack trace is printed and Result opens directly so the game
                    // still reaches its result screen.
                    InterstitialAd adHandler = activity.interstitialAd;
                    if (adHandler != null) {
                        try {
                            adHandler.show(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.startActivity(activity.resultIntent);
                        }
                    } else {
                        activity.startActivity(activity.resultIntent);
                    }
                    // The activity finishes in all three cases, right after the ad is shown or the
                    // result screen is started.
                    activity.finish();
                    return;
                }
                // All 21 letter keys are made visible again for the next question; 0 is
                // View.VISIBLE.
                activity.letterKey1.setVisibility(0);
                activity.letterKey2.setVisibility(0);
                activity.letterKey3.setVisibility(0);
                activity.letterKey4.setVisibility(0);
                activity.letterKey5.setVisibility(0);
                activity.letterKey6.setVisibility(0);
                activity.letterKey7.setVisibility(0);
                activity.letterKey8.setVisibility(0);
                activity.letterKey9.setVisibility(0);
                activity.letterKey10.setVisibility(0);
                activity.letterKey11.setVisibility(0);
                activity.letterKey12.setVisibility(0);
                activity.letterKey13.setVisibility(0);
                activity.letterKey14.setVisibility(0);
                activity.letterKey15.setVisibility(0);
                activity.letterKey16.setVisibility(0);
                activity.letterKey17.setVisibility(0);
                activity.letterKey18.setVisibility(0);
                activity.letterKey19.setVisibility(0);
                activity.letterKey20.setVisibility(0);
                activity.letterKey21.setVisibility(0);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 25 dp and 2 dp are converted to pixels
                // for this display. At a density of 2.0 that gives 50 px squares with 4 px
                // margins.
                int sizePx20 = (int) TypedValue.applyDimension(1, 25.0f, activity.getResources().getDisplayMetrics());
                int marginPx20 = (int) TypedValue.applyDimension(1, 2.0f, activity.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams imgParams20 = new LinearLayout.LayoutParams(sizePx20, sizePx20);
                imgParams20.setMargins(marginPx20, marginPx20, marginPx20, marginPx20);
                // One LayoutParams object is shared by all 30 answer slots, so every slot gets the
                // same size and margins. The requestLayout on the last slot then asks for a fresh
                // layout pass.
                activity.answerSlot1.setLayoutParams(imgParams20);
                activity.answerSlot2.setLayoutParams(imgParams20);
                activity.answerSlot3.setLayoutParams(imgParams20);
                activity.answerSlot4.setLayoutParams(imgParams20);
                activity.answerSlot5.setLayoutParams(imgParams20);
                activity.answerSlot6.setLayoutParams(imgParams20);
                activity.answerSlot7.setLayoutParams(imgParams20);
                activity.answerSlot8.setLayoutParams(imgParams20);
                activity.answerSlot9.setLayoutParams(imgParams20);
                activity.answerSlot10.setLayoutParams(imgParams20);
                activity.answerSlot11.setLayoutParams(imgParams20);
                activity.answerSlot12.setLayoutParams(imgParams20);
                activity.answerSlot13.setLayoutParams(imgParams20);
                activity.answerSlot14.setLayoutParams(imgParams20);
                activity.answerSlot15.setLayoutParams(imgParams20);
                activity.answerSlot16.setLayoutParams(imgParams20);
                activity.answerSlot17.setLayoutParams(imgParams20);
                activity.answerSlot18.setLayoutParams(imgParams20);
                activity.answerSlot19.setLayoutParams(imgParams20);
                activity.answerSlot20.setLayoutParams(imgParams20);
                activity.answerSlot21.setLayoutParams(imgParams20);
                activity.answerSlot22.setLayoutParams(imgParams20);
                activity.answerSlot23.setLayoutParams(imgParams20);
                activity.answerSlot24.setLayoutParams(imgParams20);
                activity.answerSlot25.setLayoutParams(imgParams20);
                activity.answerSlot26.setLayoutParams(imgParams20);
                activity.answerSlot27.setLayoutParams(imgParams20);
                activity.answerSlot28.setLayoutParams(imgParams20);
                activity.answerSlot29.setLayoutParams(imgParams20);
                activity.answerSlot30.setLayoutParams(imgParams20);
                activity.answerSlot30.requestLayout();
                // The answer row and keyboard row are shown again, with resetAnswerSlots running
                // between them after the slot sizes are set.
                activity.answerRow.setVisibility(0);
                activity.resetAnswerSlots();
                activity.keyboardRow.setVisibility(0);
                // All 30 slot-to-key links are zeroed before loadQuestion and prepareKeys run, so
                // the new question starts with no slot tied to any key.
                activity.slotKey1 = 0;
                activity.slotKey2 = 0;
                activity.slotKey3 = 0;
                activity.slotKey4 = 0;
                activity.slotKey5 = 0;
                activity.slotKey6 = 0;
                activity.slotKey7 = 0;
                activity.slotKey8 = 0;
                activity.slotKey9 = 0;
                activity.slotKey10 = 0;
                activity.slotKey11 = 0;
                activity.slotKey12 = 0;
                activity.slotKey13 = 0;
                activity.slotKey14 = 0;
                activity.slotKey15 = 0;
                activity.slotKey16 = 0;
                activity.slotKey17 = 0;
                activity.slotKey18 = 0;
                activity.slotKey19 = 0;
                activity.slotKey20 = 0;
                activity.slotKey21 = 0;
                activity.slotKey22 = 0;
                activity.slotKey23 = 0;
                activity.slotKey24 = 0;
                activity.slotKey25 = 0;
                activity.slotKey26 = 0;
                activity.slotKey27 = 0;
                activity.slotKey28 = 0;
                activity.slotKey29 = 0;
                activity.slotKey30 = 0;
                activity.loadQuestion();
                activity.prepareKeys();
                TextView label = activity.progressText;
                StringBuilder labelText = new StringBuilder();
                // The progress label is built from HintTextFormatter.appendCount, given the
                // current index, 1 and the " / " separator, followed by the total question count.
                HintTextFormatter.appendCount(activity.questionIndex, 1, " / ", labelText);
                labelText.append(activity.questions.size());
                String labelStr = labelText.toString();
                label.setText(labelStr);
                return;
            }
            default: {
                // Same ending as the last-question path of kind 0: hints, records, play time, then
                // the result screen. A run that ends on a mistake sets no best time.
                PlayNoMistakesWrite activity = this.activity;
                // Hints use the same per-16 integer division as the last-question path of kind 0.
                int finalScore = activity.correctAnswers / 16;
                activity.coins += finalScore;
                activity.prefs.edit().putInt("hints", activity.coins).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.coinsSpent).apply();
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    player.release();
                    activity.mediaPlayer = null;
                }
                int bestScore = activity.prefs.getInt("noMistakesRecordAnswerWrite", 0);
                if (bestScore < activity.correctAnswers) {
                    activity.prefs.edit().putInt("noMistakesRecordAnswerWrite", activity.correctAnswers).apply();
                }

                SharedPreferences.Editor timeEditor = activity.prefs.edit();
                long accumulated = activity.totalPlayTime;
                long elapsed = System.currentTimeMillis() - activity.startTime;
                timeEditor.putLong("playNoMistakesWrite", elapsed + accumulated).apply();

                long bestTime = activity.bestTime;
                long currentElapsed = System.currentTimeMillis() - activity.startTime;
                // The extra condition needs every question answered correctly. With 20 questions,
                // only a correctAnswers of 20 can save a new best time on this path.
                if (bestTime > currentElapsed && activity.correctAnswers == activity.questions.size()) {
                    long recordTime = System.currentTimeMillis() - activity.startTime;
                    activity.prefs.edit().putLong("noMistakesBestTimeWrite", recordTime).apply();
                }

                Intent resultIntent = new Intent(activity, Result.class);
                activity.resultIntent = resultIntent;
                resultIntent.putExtra("corect answers", activity.correctAnswers);
                Intent target = activity.resultIntent;
                int totalQuestions = activity.questions.size();
                target.putExtra("total answers", totalQuestions);
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                Intent finalTarget = activity.resultIntent;
                int earnedHints = activity.correctAnswers / 16;
                finalTarget.putExtra("hints", earnedHints);
                InterstitialAd adHandler = activity.interstitialAd;
                // As in kind 0, if show throws, Result is started directly instead.
                if (adHandler != null) {
                    try {
                        adHandler.show(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(activity.resultIntent);
                    }
                } else {
                    activity.startActivity(activity.resultIntent);
                }
                activity.finish();
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
