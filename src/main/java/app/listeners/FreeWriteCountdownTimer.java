package app.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import util.HintTextFormatter;
import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

/**
 * FreePlayWrite's step after an answer, as GuessBrandCountdownTimer does it for
 * GuessTheBrandCountryWrite: mode 0 (1 s) moves to the next question or ends the round, mode 1
 * (0.5 s) only resets the answer background.
 */
public final class FreeWriteCountdownTimer extends CountDownTimer {
    public final int mode;
    public final FreePlayWrite activity;

    public FreeWriteCountdownTimer(FreePlayWrite activity, int mode) {
        super(mode == 1 ? 500L : 1000L, mode == 1 ? 500L : 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        FreePlayWrite activity = this.activity;
        if (mode != 0) {
            activity.setAnswerBackground(R.drawable.answer_box);
            return;
        }
        activity.questionIndex++;
        activity.typedAnswer = "";
        activity.setAnswerBackground(R.drawable.answer_box);
        if (activity.questionIndex < activity.questions.size()) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0F, activity.getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, activity.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            for (int k = 1; k <= 21; k++) {
                activity.keyViews[k].setVisibility(View.VISIBLE);
            }
            for (int s = 1; s <= 30; s++) {
                activity.slotViews[s].setLayoutParams(params);
            }
            activity.answerLayout.setVisibility(View.VISIBLE);
            activity.showQuestion();
            activity.lettersLayout.setVisibility(View.VISIBLE);
            for (int s = 1; s <= 30; s++) {
                activity.setSlotState(s, 0);
            }
            activity.updateLetters();
            activity.updateAnswerSlots();
            StringBuilder builder = new StringBuilder();
            HintTextFormatter.appendCount(activity.questionIndex, 1, " / ", builder);
            activity.progressText.setText(builder.append(activity.questions.size()).toString());
            return;
        }
        activity.hints += activity.correctAnswers / 16;
        activity.prefs.edit().putInt("hints", activity.hints).apply();
        activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        if (activity.prefs.getInt("freePlayRecordAnswerWrite", 0) < activity.correctAnswers) {
            activity.prefs.edit().putInt("freePlayRecordAnswerWrite", activity.correctAnswers).apply();
        }
        activity.prefs.edit().putLong("playFreePlayWrite", System.currentTimeMillis() - activity.startTime + activity.savedPlayTime).apply();
        if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
            activity.prefs.edit().putLong("freePlayBestTimeWrite", System.currentTimeMillis() - activity.startTime).apply();
        }
        activity.resultIntent = new Intent(activity, Result.class);
        activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
        activity.resultIntent.putExtra("total answers", activity.questions.size());
        activity.resultIntent.putExtra("league", activity.league);
        activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
        activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);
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
        activity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
