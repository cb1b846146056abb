/*
 * Turns taps on the mode menu into navigation: the action number picks whether ChooseMode closes
 * or which screen it starts. Actions 1 and 2 open their pickers with no extras. Actions 3, 4 and
 * the default put a "league" extra naming the mode before starting their screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.ChooseAnswer;
import com.soldemex.loqo.quiz.guess.brand.ChooseMode;
import com.soldemex.loqo.quiz.guess.brand.ChooseQuestions;
import com.soldemex.loqo.quiz.guess.brand.ChooseWriteAnswer;
import com.soldemex.loqo.quiz.guess.brand.PlayFunFacts;
import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;

public final class ChooseModeClickListener implements View.OnClickListener {
	public final int action;
	public final ChooseMode modeActivity;

	public ChooseModeClickListener(ChooseMode chooseMode, int action) {
		this.action = action;
		this.modeActivity = chooseMode;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				// Ends ChooseMode without starting anything.
				this.modeActivity.finish();
				return;
			case 1:
				ChooseMode chooseMode = this.modeActivity;
				chooseMode.startActivity(new Intent(chooseMode, ChooseAnswer.class));
				return;
			case 2:
				ChooseMode chooseMode2 = this.modeActivity;
				chooseMode2.startActivity(new Intent(chooseMode2, ChooseWriteAnswer.class));
				return;
			case 3:
				ChooseMode chooseMode3 = this.modeActivity;
				Intent intent = new Intent(chooseMode3, ChooseQuestions.class);
				intent.putExtra("league", "Questions");
				chooseMode3.startActivity(intent);
				return;
			case 4:
				ChooseMode chooseMode4 = this.modeActivity;
				Intent intent2 = new Intent(chooseMode4, PlayTrueFalse.class);
				intent2.putExtra("league", "True / False");
				chooseMode4.startActivity(intent2);
				return;
			// Any value other than 0 to 4 falls here and opens PlayFunFacts.
			default:
				ChooseMode chooseMode5 = this.modeActivity;
				Intent intent3 = new Intent(chooseMode5, PlayFunFacts.class);
				intent3.putExtra("league", "Fun Facts");
				chooseMode5.startActivity(intent3);
				return;
		}
	}
}
