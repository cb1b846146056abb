/*
 * Routes clicks on the mode selection screen: type 0 closes it, type 1 opens level selection, and
 * the other types each start one game mode activity. Every mode intent carries a "league" extra
 * holding a display name for the started screen to read. Any type not matched, including negatives
 * and values above 5, opens the Unlimited mode.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseAnswer;
import com.soldemex.loqo.quiz.guess.brand.ChooseLevel;
import com.soldemex.loqo.quiz.guess.brand.FreePlay;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountry;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.Unlimited;

public final class ChooseAnswerClickListener implements View.OnClickListener {

    public final int type;
    public final ChooseAnswer activity;

    public ChooseAnswerClickListener(ChooseAnswer activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The type fixed at construction is the only input; the clicked view is ignored.
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, ChooseLevel.class));
                return;
            case 2:
                Intent intent = new Intent(activity, GuessTheBrandCountry.class);
                // The league text is passed exactly as written, so the receiving screen sees this
                // string.
                intent.putExtra("league", "Guess The Brand Country");
                activity.startActivity(intent);
                return;
            case 3:
                Intent intent2 = new Intent(activity, PlayTime.class);
                intent2.putExtra("league", "Play Time");
                activity.startActivity(intent2);
                return;
            case 4:
                Intent intent3 = new Intent(activity, PlayNoMistakes.class);
                intent3.putExtra("league", "Play No Mistakes");
                activity.startActivity(intent3);
                return;
            case 5:
                Intent intent4 = new Intent(activity, FreePlay.class);
                intent4.putExtra("league", "Free Play");
                activity.startActivity(intent4);
                return;
            default:
                Intent intent5 = new Intent(activity, Unlimited.class);
                intent5.putExtra("league", "Unlimited");
                activity.startActivity(intent5);
                return;
        }
    }
}
