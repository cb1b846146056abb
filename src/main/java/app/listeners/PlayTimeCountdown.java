package app.listeners;

import android.os.CountDownTimer;

import androidx.core.content.res.ResourcesCompat;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

/**
 * PlayTime's clocks. Mode 0 is the round: it shows the time left and ends the round when it runs
 * out. Any other mode is the one-second pause after an answer: it resets the answer buttons and
 * shows the next question, or ends the round when every question is answered in time.
 */
public final class PlayTimeCountdown extends CountDownTimer {
    public final int mode;
    public final PlayTime activity;

    public PlayTimeCountdown(PlayTime activity, int mode) {
        super(mode == 0 ? PlayTime.ROUND_MILLIS : 1000L, 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.mode == 0) {
            HintTextFormatter.showTime(millisUntilFinished + 999, activity.timeView);
        }
    }

    @Override
    public final void onFinish() {
        if (this.mode == 0) {
            HintTextFormatter.showTime(0, activity.timeView);
            new PlayTimeDialogListener(activity, 0).onClick(null, 0);
            return;
        }
        activity.choiceButtonA.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.answer_default, null));
        activity.choiceButtonB.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.answer_default, null));
        activity.choiceButtonC.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.answer_default, null));
        activity.choiceButtonD.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.answer_default, null));
        if (++activity.currentIndex >= activity.answerNames.size()) {
            // Every question answered before the time ran out: the time taken may be a best time.
            if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                activity.prefs.edit().putLong("playTimeBestTime", System.currentTimeMillis() - activity.startTime).apply();
            }
            new PlayTimeDialogListener(activity, 0).onClick(null, 0);
            return;
        }
        activity.showQuestion();
        StringBuilder sb = new StringBuilder();
        HintTextFormatter.appendCount(activity.currentIndex, 1, " / ", sb);
        sb.append(activity.answerNames.size());
        activity.progressView.setText(sb.toString());
        activity.answerOpen = Boolean.TRUE;
    }
}
