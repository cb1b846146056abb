/*
 * A one-shot delay timer for a PlayLevelsWrite game. Its tick interval equals its duration and
 * onTick does nothing, so all work happens in onFinish. Variant 0 moves the game on after an
 * answer: it advances currentIndex, clears the typed answer, and either rebuilds the keyboard and
 * answer boxes for the next question or, past the last question, saves hints, hints used, solved
 * levels and play time to prefs and leaves for the Result screen, through the interstitial when
 * one is loaded. Any other variant only restores the focus background on the answer boxes.
 */
package app.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import util.HintTextFormatter;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

public final class PlayLevelsCountdown extends CountDownTimer {
    public final int variant;
    public final PlayLevelsWrite game;

    // Variant 1 runs for 500 ms, every other variant for 1000 ms
    public PlayLevelsCountdown(PlayLevelsWrite game, int v) {
        // With interval equal to duration the timer finishes after one period. The tick count does
        // not matter because every onTick branch returns at once.
        super(v == 1 ? 500L : 1000L, v == 1 ? 500L : 1000L);
        this.variant = v;
        this.game = game;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (variant) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (variant) {
            case 0: {
                // The index is raised before the bounds check, so currentIndex ==
                // questions.size() means the round is over. An empty question list goes straight
                // to the end branch.
                this.game.currentIndex++;
                this.game.typedAnswer = "";
                this.game.setBoxBackground(R.drawable.focus_box);
                if (this.game.currentIndex < this.game.questions.size()) {
                    // All 21 key views are set visible for the new question, whatever state the
                    // previous question left them in.
                    this.game.keyView1.setVisibility(View.VISIBLE);
                    this.game.keyView2.setVisibility(View.VISIBLE);
                    this.game.keyView3.setVisibility(View.VISIBLE);
                    this.game.keyView4.setVisibility(View.VISIBLE);
                    this.game.keyView5.setVisibility(View.VISIBLE);
                    this.game.keyView6.setVisibility(View.VISIBLE);
                    this.game.keyView7.setVisibility(View.VISIBLE);
                    this.game.keyView8.setVisibility(View.VISIBLE);
                    this.game.keyView9.setVisibility(View.VISIBLE);
                    this.game.keyView10.setVisibility(View.VISIBLE);
                    this.game.keyView11.setVisibility(View.VISIBLE);
                    this.game.keyView12.setVisibility(View.VISIBLE);
                    this.game.keyView13.setVisibility(View.VISIBLE);
                    this.game.keyView14.setVisibility(View.VISIBLE);
                    this.game.keyView15.setVisibility(View.VISIBLE);
                    this.game.keyView16.setVisibility(View.VISIBLE);
                    this.game.keyView17.setVisibility(View.VISIBLE);
                    this.game.keyView18.setVisibility(View.VISIBLE);
                    this.game.keyView19.setVisibility(View.VISIBLE);
                    this.game.keyView20.setVisibility(View.VISIBLE);
                    this.game.keyView21.setVisibility(View.VISIBLE);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these are 25 dp and 2 dp converted
                    // to pixels. On a screen with density 2.0 that gives 50 px boxes with 4 px
                    // margins, and the int casts below drop any fraction, so 37.5 becomes 37.
                    float size = TypedValue.applyDimension(1, 25.0f, this.game.getResources().getDisplayMetrics());
                    float margin = TypedValue.applyDimension(1, 2.0f, this.game.getResources().getDisplayMetrics());
                    // A single LayoutParams object is shared by all 30 answer boxes, so each gets
                    // the same size and margins.
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams((int) size, (int) size);
                    l.setMargins((int) margin, (int) margin, (int) margin, (int) margin);
                    this.game.answerBox1.setLayoutParams(l);
                    this.game.answerBox2.setLayoutParams(l);
                    this.game.answerBox3.setLayoutParams(l);
                    this.game.answerBox4.setLayoutParams(l);
                    this.game.answerBox5.setLayoutParams(l);
                    this.game.answerBox6.setLayoutParams(l);
                    this.game.answerBox7.setLayoutParams(l);
                    this.game.answerBox8.setLayoutParams(l);
                    this.game.answerBox9.setLayoutParams(l);
                    this.game.answerBox10.setLayoutParams(l);
                    this.game.answerBox11.setLayoutParams(l);
                    this.game.answerBox12.setLayoutParams(l);
                    this.game.answerBox13.setLayoutParams(l);
                    this.game.answerBox14.setLayoutParams(l);
                    this.game.answerBox15.setLayoutParams(l);
                    this.game.answerBox16.setLayoutParams(l);
                    this.game.answerBox17.setLayoutParams(l);
                    this.game.answerBox18.setLayoutParams(l);
                    this.game.answerBox19.setLayoutParams(l);
                    this.game.answerBox20.setLayoutParams(l);
                    this.game.answerBox21.setLayoutParams(l);
                    this.game.answerBox22.setLayoutParams(l);
                    this.game.answerBox23.setLayoutParams(l);
                    this.game.answerBox24.setLayoutParams(l);
                    this.game.answerBox25.setLayoutParams(l);
                    this.game.answerBox26.setLayoutParams(l);
                    this.game.answerBox27.setLayoutParams(l);
                    this.game.answerBox28.setLayoutParams(l);
                    this.game.answerBox29.setLayoutParams(l);
                    this.game.answerBox30.setLayoutParams(l);
                    this.game.answerBox30.requestLayout();
                    this.game.upperPanel.setVisibility(View.VISIBLE);
                    this.game.showQuestion();
                    this.game.lowerPanel.setVisibility(View.VISIBLE);
                    // All 30 box values go back to 0 for the new question, after showQuestion and
                    // before the answer boxes and keys are refreshed.
                    this.game.boxValue1 = 0;
                    this.game.boxValue2 = 0;
                    this.game.boxValue3 = 0;
                    this.game.boxValue4 = 0;
                    this.game.boxValue5 = 0;
                    this.game.boxValue6 = 0;
                    this.game.boxValue7 = 0;
                    this.game.boxValue8 = 0;
                    this.game.boxValue9 = 0;
                    this.game.boxValue10 = 0;
                    this.game.boxValue11 = 0;
                    this.game.boxValue12 = 0;
                    this.game.boxValue13 = 0;
                    this.game.boxValue14 = 0;
                    this.game.boxValue15 = 0;
                    this.game.boxValue16 = 0;
                    this.game.boxValue17 = 0;
                    this.game.boxValue18 = 0;
                    this.game.boxValue19 = 0;
                    this.game.boxValue20 = 0;
                    this.game.boxValue21 = 0;
                    this.game.boxValue22 = 0;
                    this.game.boxValue23 = 0;
                    this.game.boxValue24 = 0;
                    this.game.boxValue25 = 0;
                    this.game.boxValue26 = 0;
                    this.game.boxValue27 = 0;
                    this.game.boxValue28 = 0;
                    this.game.boxValue29 = 0;
                    this.game.boxValue30 = 0;
                    this.game.updateAnswerBoxes();
                    this.game.updateKeys();
                    StringBuilder builder = new StringBuilder();
                    // currentIndex has already been raised, so the label is built from the new
                    // index by HintTextFormatter.appendCount, followed by the total from
                    // questions.size().
                    HintTextFormatter.appendCount(this.game.currentIndex, 1, " / ", builder);
                    this.game.progressText.setText(builder.append(this.game.questions.size()).toString());
                } else {
                    // Integer division grants one hint per four correct answers: 11 correct adds 2
                    // and 3 correct adds none. The same quotient is passed to Result as the hints
                    // extra.
                    this.game.hints += (this.game.correctAnswers / 4);
                    this.game.prefs.edit().putInt("hints", this.game.hints).apply();
                    this.game.prefs.edit().putInt("hintsUsed", this.game.hintsUsed).apply();
                    this.game.raiseSolvedLevels();
                    // The stored time is cumulative, the total loaded before this round plus the
                    // time since startTime, for example 120000 + 45000 = 165000 ms.
                    this.game.prefs.edit().putLong("playLevelsTimeWrite", this.game.totalPlayTime + (System.currentTimeMillis() - this.game.startTime)).apply();
                    // The media player is released and nulled before the screen is left, so it is
                    // not held after finish.
                    if (this.game.mediaPlayer != null) {
                        this.game.mediaPlayer.release();
                        this.game.mediaPlayer = null;
                    }
                    this.game.resultIntent = new Intent(this.game, Result.class);
                    this.game.resultIntent.putExtra("corect answers", this.game.correctAnswers);
                    this.game.resultIntent.putExtra("total answers", this.game.questions.size());
                    this.game.resultIntent.putExtra("league", this.game.league);
                    // time is measured from startTime for this round only, unlike the cumulative
                    // value saved above.
                    this.game.resultIntent.putExtra("time", System.currentTimeMillis() - this.game.startTime);
                    this.game.resultIntent.putExtra("hints", this.game.correctAnswers / 4);
                    // With a loaded interstitial the result screen is not started here. Opening it
                    // is left to the ad's full-screen callback, and resultIntent is set just above
                    // so that callback can use it. If show throws, the result screen opens at once
                    // instead.
                    if (this.game.interstitialAd != null) {
                        try {
                            this.game.interstitialAd.show(this.game);
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.game.startActivity(this.game.resultIntent);
                        }
                    } else {
                        this.game.startActivity(this.game.resultIntent);
                    }
                    // finish runs on every end path, after the ad is shown or the result screen is
                    // started, so this game screen is removed from the back stack.
                    this.game.finish();
                }
                return;
            }
            default: {
                // Other variants only restore the focus background once the delay ends, for
                // example 500 ms after a variant 1 timer starts.
                this.game.setBoxBackground(R.drawable.focus_box);
                return;
            }
        }
    }
}
