/*
 * Handles taps on the level grid of ChooseLevel. Each listener carries a fixed action number, and
 * onClick maps it to a level name, checks that level against the activity's completedLevels, and
 * then either starts PlayLevels with the name in the "Levels" extra or shows a toast. Level N
 * opens once completedLevels is at least N minus one, so Level1 is never locked. Action 7 closes
 * the screen instead of opening a level.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.ChooseLevel;
import com.soldemex.loqo.quiz.guess.brand.PlayLevels;

public final class ChooseLevelClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick, and the numbering is not in level order: actions 0 to 6 open
	 * Level9 to Level15, 8 opens Level1, 9 to 14 open Level2 to Level7, and the default opens
	 * Level8.
	 */
	public final int action;
	/**
	 * Screen whose completedLevels is read and whose startActivity is called; it is also the
	 * Context for every Intent and Toast built here.
	 */
	public final ChooseLevel levelActivity;

	public ChooseLevelClickListener(ChooseLevel activity, int action) {
		this.action = action;
		this.levelActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		// completedLevels is read on each tap rather than copied into this listener, so a later
		// change to the activity's field takes effect without building a new listener.
		switch (this.action) {
			case 0:
				ChooseLevel chooseLevel = this.levelActivity;
				int completed = chooseLevel.completedLevels;
				// The threshold is one less than the level number: with completedLevels 8 this
				// opens Level9, and with 7 it falls through to the toast.
				if (completed >= 8) {
					Intent intent = new Intent(chooseLevel, PlayLevels.class);
					// PlayLevels learns which level to load only through this "Levels" string, so
					// the text must match what that screen expects.
					intent.putExtra("Levels", "Level9");
					chooseLevel.startActivity(intent);
					return;
				}
				// A locked level leaves the player on this screen and shows the same resource
				// string as every other locked level; nothing is started.
				Toast.makeText(chooseLevel, chooseLevel.getResources().getString(2131951781), 1).show();
				return;
			case 1:
				ChooseLevel chooseLevel2 = this.levelActivity;
				int completed2 = chooseLevel2.completedLevels;
				if (completed2 >= 9) {
					Intent intent2 = new Intent(chooseLevel2, PlayLevels.class);
					intent2.putExtra("Levels", "Level10");
					chooseLevel2.startActivity(intent2);
					return;
				}
				Toast.makeText(chooseLevel2, chooseLevel2.getResources().getString(2131951781), 1).show();
				return;
			case 2:
				ChooseLevel chooseLevel3 = this.levelActivity;
				int completed3 = chooseLevel3.completedLevels;
				if (completed3 >= 10) {
					Intent intent3 = new Intent(chooseLevel3, PlayLevels.class);
					intent3.putExtra("Levels", "Level11");
					chooseLevel3.startActivity(intent3);
					return;
				}
				Toast.makeText(chooseLevel3, chooseLevel3.getResources().getString(2131951781), 1).show();
				return;
			case 3:
				ChooseLevel chooseLevel4 = this.levelActivity;
				int completed4 = chooseLevel4.completedLevels;
				if (completed4 >= 11) {
					Intent intent4 = new Intent(chooseLevel4, PlayLevels.class);
					intent4.putExtra("Levels", "Level12");
					chooseLevel4.startActivity(intent4);
					return;
				}
				Toast.makeText(chooseLevel4, chooseLevel4.getResources().getString(2131951781), 1).show();
				return;
			case 4:
				ChooseLevel chooseLevel5 = this.levelActivity;
				int completed5 = chooseLevel5.completedLevels;
				if (completed5 >= 12) {
					Intent intent5 = new Intent(chooseLevel5, PlayLevels.class);
					intent5.putExtra("Levels", "Level13");
					chooseLevel5.startActivity(intent5);
					return;
				}
				Toast.makeText(chooseLevel5, chooseLevel5.getResources().getString(2131951781), 1).show();
				return;
			case 5:
				ChooseLevel chooseLevel6 = this.levelActivity;
				int completed6 = chooseLevel6.completedLevels;
				if (completed6 >= 13) {
					Intent intent6 = new Intent(chooseLevel6, PlayLevels.class);
					intent6.putExtra("Levels", "Level14");
					chooseLevel6.startActivity(intent6);
					return;
				}
				Toast.makeText(chooseLevel6, chooseLevel6.getResources().getString(2131951781), 1).show();
				return;
			case 6:
				ChooseLevel chooseLevel7 = this.levelActivity;
				int completed7 = chooseLevel7.completedLevels;
				if (completed7 >= 14) {
					Intent intent7 = new Intent(chooseLevel7, PlayLevels.class);
					intent7.putExtra("Levels", "Level15");
					chooseLevel7.startActivity(intent7);
					return;
				}
				Toast.makeText(chooseLevel7, chooseLevel7.getResources().getString(2131951781), 1).show();
				return;
			case 7:
				// Ends ChooseLevel itself, so the activity below it in the task comes back.
				this.levelActivity.finish();
				return;
			// Level1 has no completedLevels check, so it opens even when the count is 0.
			case 8:
				ChooseLevel chooseLevel8 = this.levelActivity;
				Intent intent8 = new Intent(chooseLevel8, PlayLevels.class);
				intent8.putExtra("Levels", "Level1");
				chooseLevel8.startActivity(intent8);
				return;
			case 9:
				ChooseLevel chooseLevel9 = this.levelActivity;
				int completed9 = chooseLevel9.completedLevels;
				// Example: with completedLevels 3 this branch (Level2) passes, as do actions 10
				// and 11 (Level3, Level4), while action 12 (Level5, needing 4) shows the toast.
				if (completed9 >= 1) {
					Intent intent9 = new Intent(chooseLevel9, PlayLevels.class);
					intent9.putExtra("Levels", "Level2");
					chooseLevel9.startActivity(intent9);
					return;
				}
				Toast.makeText(chooseLevel9, chooseLevel9.getResources().getString(2131951781), 1).show();
				return;
			case 10:
				ChooseLevel chooseLevel10 = this.levelActivity;
				int completed10 = chooseLevel10.completedLevels;
				if (completed10 >= 2) {
					Intent intent10 = new Intent(chooseLevel10, PlayLevels.class);
					intent10.putExtra("Levels", "Level3");
					chooseLevel10.startActivity(intent10);
					return;
				}
				Toast.makeText(chooseLevel10, chooseLevel10.getResources().getString(2131951781), 1).show();
				return;
			case 11:
				ChooseLevel chooseLevel11 = this.levelActivity;
				int completed11 = chooseLevel11.completedLevels;
				if (completed11 >= 3) {
					Intent intent11 = new Intent(chooseLevel11, PlayLevels.class);
					intent11.putExtra("Levels", "Level4");
					chooseLevel11.startActivity(intent11);
					return;
				}
				Toast.makeText(chooseLevel11, chooseLevel11.getResources().getString(2131951781), 1).show();
				return;
			case 12:
				ChooseLevel chooseLevel12 = this.levelActivity;
				int completed12 = chooseLevel12.completedLevels;
				if (completed12 >= 4) {
					Intent intent12 = new Intent(chooseLevel12, PlayLevels.class);
					intent12.putExtra("Levels", "Level5");
					chooseLevel12.startActivity(intent12);
					return;
				}
				Toast.makeText(chooseLevel12, chooseLevel12.getResources().getString(2131951781), 1).show();
				return;
			case 13:
				ChooseLevel chooseLevel13 = this.levelActivity;
				int completed13 = chooseLevel13.completedLevels;
				if (completed13 >= 5) {
					Intent intent13 = new Intent(chooseLevel13, PlayLevels.class);
					intent13.putExtra("Levels", "Level6");
					chooseLevel13.startActivity(intent13);
					return;
				}
				Toast.makeText(chooseLevel13, chooseLevel13.getResources().getString(2131951781), 1).show();
				return;
			case 14:
				ChooseLevel chooseLevel14 = this.levelActivity;
				int completed14 = chooseLevel14.completedLevels;
				if (completed14 >= 6) {
					Intent intent14 = new Intent(chooseLevel14, PlayLevels.class);
					intent14.putExtra("Levels", "Level7");
					chooseLevel14.startActivity(intent14);
					return;
				}
				Toast.makeText(chooseLevel14, chooseLevel14.getResources().getString(2131951781), 1).show();
				return;
			// Reached by action 15 and by any value not listed above, including negatives, all of
			// which open Level8 once completedLevels is at least 7.
			default:
				ChooseLevel chooseLevel15 = this.levelActivity;
				int completed15 = chooseLevel15.completedLevels;
				if (completed15 >= 7) {
					Intent intent15 = new Intent(chooseLevel15, PlayLevels.class);
					intent15.putExtra("Levels", "Level8");
					chooseLevel15.startActivity(intent15);
					return;
				}
				Toast.makeText(chooseLevel15, chooseLevel15.getResources().getString(2131951781), 1).show();
				return;
		}
	}
}
