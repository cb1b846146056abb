package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Result;

/**
 * Dialog button handler for the football logos quiz: mode 0 ends the game and shows results, mode
 * 1 offers an ad, any other mode gives up.
 */
public final class FootballLogosDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlayQuestionsFootballLogos activity;

    public FootballLogosDialogClickListener(PlayQuestionsFootballLogos activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                PlayQuestionsFootballLogos activity = this.activity;
                // Integer division gives one hint per four correct answers: 10 correct adds 2, 3
                // correct adds none.
                int earnedHints = activity.correctAnswers / 4;
                activity.hints += earnedHints;
                activity.prefs.edit().putInt("hints", activity.hints).apply();
                activity.prefs.edit().putInt("hintsUsed", activity.hintsUsed).apply();
                SharedPreferences.Editor ed = activity.prefs.edit();
                // Stored play time accumulates across sessions: 60000 ms saved before plus 30000
                // ms this session stores 90000.
                ed.putLong("playFootballLogosQuestions", System.currentTimeMillis() - activity.startTime + activity.savedPlayTime).apply();

                if (activity.mediaPlayer != null)
                {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                // The record is overwritten only by a strictly higher score.
                if (activity.prefs.getInt("footballLogosRecordAnswerQuestions", 0) < activity.correctAnswers)
                    activity.prefs.edit().putInt("footballLogosRecordAnswerQuestions", activity.correctAnswers).apply();

                activity.resultIntent = new Intent(activity, Result.class);
                activity.resultIntent.putExtra("corect answers", activity.correctAnswers);
                activity.resultIntent.putExtra("total answers", activity.questions.size());
                activity.resultIntent.putExtra("league", activity.league);
                activity.resultIntent.putExtra("time", System.currentTimeMillis() - activity.startTime);
                activity.resultIntent.putExtra("hints", activity.correctAnswers / 16);

                // If the handler call returns normally, this method does not start the results
                // screen itself; only the exception path and the null-handler path start it here.
                final q1.a_2 handler = activity.adHandler;

                if (handler != null)
                {
                    try
                    {
                        handler.c(activity);
                    } catch (Exception e) {
                        e.printStackTrace();

                        activity.startActivity(activity.resultIntent);
                    }
                }
                else
                    activity.startActivity(activity.resultIntent);

                // Runs on every path, including after a successful handler call.
                activity.finish();
                return;
            }
            case 1: {
                PlayQuestionsFootballLogos activity = this.activity;
                y1.c_2 adPresenter = activity.adPresenter;
                if (adPresenter != null) {
                    adPresenter.b(activity, new FootballLogosAdCallback(this, 1));
                    return;
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.atm), 0).show();
                    return;
                }
            }
            default:
                PlayQuestionsFootballLogos.giveUp(this.activity);
                return;
        }
    }
}
