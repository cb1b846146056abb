/*
 * Routes clicks on the written-answer mode chooser to the matching screen. Each listener pairs the
 * chooser with a fixed code. Code 0 opens the level chooser with no extras; codes 1 to 4 and every
 * other value open a game screen with a "league" extra naming the mode. The chooser is never
 * finished, so it stays beneath whichever screen starts.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseLevelWrite;
import com.soldemex.loqo.quiz.guess.brand.ChooseWriteAnswer;
import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayTimeWrite;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

public final class ChooseWriteAnswerClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 4, negatives included, falls to the default branch and opens
     * UnlimitedWrite.
     */
    public final int action;
    public final ChooseWriteAnswer activity;

    public ChooseWriteAnswerClickListener(ChooseWriteAnswer chooseWriteAnswer, int action) {
        this.action = action;
        this.activity = chooseWriteAnswer;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChooseWriteAnswer chooseWriteAnswer = this.activity;
        switch (action) {
            case 0:
                // This is the only branch that sends no "league" extra.
                chooseWriteAnswer.startActivity(new Intent(chooseWriteAnswer, ChooseLevelWrite.class));
                return;
            case 1:
                // Each mode builds its own Intent with one extra; across branches 1 to 4 and the
                // default, only the target class and the league string differ.
                Intent intent = new Intent(chooseWriteAnswer, GuessTheBrandCountryWrite.class);
                intent.putExtra("league", "Guess The Brand Country");
                chooseWriteAnswer.startActivity(intent);
                return;
            case 2:
                Intent timeIntent = new Intent(chooseWriteAnswer, PlayTimeWrite.class);
                timeIntent.putExtra("league", "Play Time");
                chooseWriteAnswer.startActivity(timeIntent);
                return;
            case 3:
                Intent noMistakesIntent = new Intent(chooseWriteAnswer, PlayNoMistakesWrite.class);
                noMistakesIntent.putExtra("league", "Play No Mistakes");
                chooseWriteAnswer.startActivity(noMistakesIntent);
                return;
            case 4:
                Intent freePlayIntent = new Intent(chooseWriteAnswer, FreePlayWrite.class);
                freePlayIntent.putExtra("league", "Free Play");
                chooseWriteAnswer.startActivity(freePlayIntent);
                return;
            default:
                // Unlimited is the fallback, so a code meant for a new mode opens it until a
                // matching case is added.
                Intent unlimitedIntent = new Intent(chooseWriteAnswer, UnlimitedWrite.class);
                unlimitedIntent.putExtra("league", "Unlimited");
                chooseWriteAnswer.startActivity(unlimitedIntent);
                return;
        }
    }
}
