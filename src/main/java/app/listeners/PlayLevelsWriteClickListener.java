package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;

/**
 * Routes taps in write mode to onLetterClick (answer boxes) or onKeyClick (keys) with a fixed position per
 * action.
 */
public final class PlayLevelsWriteClickListener implements View.OnClickListener {
	public final int action;
	public final PlayLevelsWrite levelsWriteActivity;

	public PlayLevelsWriteClickListener(PlayLevelsWrite playLevelsWrite, int action) {
		this.action = action;
		this.levelsWriteActivity = playLevelsWrite;
	}

	@Override
	public final void onClick(View view) {
		// Actions 0 to 19 pass letter positions 9 to 28, and 21 and 22 pass 29 and 30, so
		// positions 2 to 8 are never sent from here. Actions 23 to 28 pass key numbers 1 to
		// 6. Adding a button means picking an unused action and matching its position here.
		switch (this.action) {
			case 0:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 9);
				return;
			case 1:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 10);
				return;
			case 2:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 11);
				return;
			case 3:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 12);
				return;
			case 4:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 13);
				return;
			case 5:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 14);
				return;
			case 6:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 15);
				return;
			case 7:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 16);
				return;
			case 8:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 17);
				return;
			case 9:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 18);
				return;
			case 10:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 19);
				return;
			case 11:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 20);
				return;
			case 12:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 21);
				return;
			case 13:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 22);
				return;
			case 14:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 23);
				return;
			case 15:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 24);
				return;
			case 16:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 25);
				return;
			case 17:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 26);
				return;
			case 18:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 27);
				return;
			case 19:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 28);
				return;
			case 20:
				// Action 20 breaks the sequence and passes 1, not 29.
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 1);
				return;
			case 21:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 29);
				return;
			case 22:
				PlayLevelsWrite.onLetterClick(this.levelsWriteActivity, 30);
				return;
			case 23:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 1);
				return;
			case 24:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 2);
				return;
			case 25:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 3);
				return;
			case 26:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 4);
				return;
			case 27:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 5);
				return;
			case 28:
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 6);
				return;
			default:
				// Action 29 and every unlisted value end here and pass key number 7.
				PlayLevelsWrite.onKeyClick(this.levelsWriteActivity, 7);
				return;
		}
	}
}
