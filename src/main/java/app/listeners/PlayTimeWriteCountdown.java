package app.listeners;

import android.os.CountDownTimer;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.PlayTimeWrite;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

/**
 * PlayTimeWrite's clocks. Mode 0 is the round: it shows the time left and ends the round when it
 * runs out. Mode 1 is the second after a right answer: the next question, or the end of the round
 * when every question is answered in time. Any other mode is the half second after a wrong answer:
 * the slots lose their mark.
 */
public final class PlayTimeWriteCountdown extends CountDownTimer {
    public final int mode;
    public final PlayTimeWrite activity;

    public PlayTimeWriteCountdown(PlayTimeWrite activity, int mode) {
        super(mode == 0 ? PlayTime.ROUND_MILLIS : mode == 1 ? 1000L : 500L, mode == 0 ? 1000L : mode == 1 ? 1000L : 500L);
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
        switch (this.mode) {
            case 0:
                HintTextFormatter.showTime(0, activity.timeView);
                new PlayTimeWriteDialogListener(activity, 0).onClick(null, 0);
                return;
            case 1:
                if (++activity.currentIndex >= activity.questions.size()) {
                    // Every question answered before the time ran out: the time taken may be a best time.
                    if (activity.bestTime > System.currentTimeMillis() - activity.startTime) {
                        activity.prefs.edit().putLong("playTimeBestTimeWrite", System.currentTimeMillis() - activity.startTime).apply();
                    }
                    new PlayTimeWriteDialogListener(activity, 0).onClick(null, 0);
                    return;
                }
                activity.showQuestion();
                return;
            default:
                for (int n = 1; n <= 30; n++) {
                    activity.slots[n - 1].setBackgroundResource(R.drawable.answer_box);
                }
                return;
        }
    }
}
