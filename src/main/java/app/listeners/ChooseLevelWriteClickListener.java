/*
 * Write-mode counterpart of the level picker: a listener built with a ChooseLevelWrite and an
 * action number turns a tap into either closing that screen or a request to play one level in
 * PlayLevelsWrite. Before starting, it compares the level number with the activity's
 * completedLevels field. A level N needs at least N minus one completed; otherwise a toast with a
 * fixed resource string appears and no activity starts. The chosen level travels as a "Levels"
 * extra whose value ends in "Write", such as "Level3Write".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soldemex.loqo.quiz.guess.brand.ChooseLevelWrite;
import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;

/**
 * Holds no state besides its two final fields; all progress comes from the activity at the moment
 * of the tap.
 */
public final class ChooseLevelWriteClickListener implements View.OnClickListener {
	/**
	 * Maps actions to levels as follows: 8 is Level1Write, 9 to 14 are Level2Write to Level7Write,
	 * the default is Level8Write, and 0 to 6 are Level9Write to Level15Write. Action 7 finishes
	 * the activity.
	 */
	public final int action;
	/**
	 * Supplies completedLevels and serves as the Context for every Intent and Toast created in
	 * onClick.
	 */
	public final ChooseLevelWrite writeActivity;

	public ChooseLevelWriteClickListener(ChooseLevelWrite chooseLevelWrite, int action) {
		this.action = action;
		this.writeActivity = chooseLevelWrite;
	}

	@Override
	public final void onClick(View view) {
		// Each branch returns right after starting an activity or showing a toast, so no case
		// falls through into the next one.
		switch (this.action) {
			case 0:
				ChooseLevelWrite chooseLevelWrite = this.writeActivity;
				int completed = chooseLevelWrite.completedLevels;
				// Level9Write needs 8 completed levels, and each later action in this run raises
				// the requirement by one, up to 14 for Level15Write.
				if (completed >= 8) {
					Intent intent = new Intent(chooseLevelWrite, PlayLevelsWrite.class);
					// The extra value names the level and the mode together; PlayLevelsWrite gets
					// no other information from this listener about which level to load.
					intent.putExtra("Levels", "Level9Write");
					chooseLevelWrite.startActivity(intent);
					return;
				}
				// When the check fails, nothing is launched and the player stays on the picker.
				Toast.makeText(chooseLevelWrite, chooseLevelWrite.getResources().getString(2131951781), 1).show();
				return;
			case 1:
				ChooseLevelWrite chooseLevelWrite2 = this.writeActivity;
				int completed2 = chooseLevelWrite2.completedLevels;
				if (completed2 >= 9) {
					Intent intent2 = new Intent(chooseLevelWrite2, PlayLevelsWrite.class);
					intent2.putExtra("Levels", "Level10Write");
					chooseLevelWrite2.startActivity(intent2);
					return;
				}
				Toast.makeText(chooseLevelWrite2, chooseLevelWrite2.getResources().getString(2131951781), 1).show();
				return;
			case 2:
				ChooseLevelWrite chooseLevelWrite3 = this.writeActivity;
				int completed3 = chooseLevelWrite3.completedLevels;
				if (completed3 >= 10) {
					Intent intent3 = new Intent(chooseLevelWrite3, PlayLevelsWrite.class);
					intent3.putExtra("Levels", "Level11Write");
					chooseLevelWrite3.startActivity(intent3);
					return;
				}
				Toast.makeText(chooseLevelWrite3, chooseLevelWrite3.getResources().getString(2131951781), 1).show();
				return;
			case 3:
				ChooseLevelWrite chooseLevelWrite4 = this.writeActivity;
				int completed4 = chooseLevelWrite4.completedLevels;
				if (completed4 >= 11) {
					Intent intent4 = new Intent(chooseLevelWrite4, PlayLevelsWrite.class);
					intent4.putExtra("Levels", "Level12Write");
					chooseLevelWrite4.startActivity(intent4);
					return;
				}
				Toast.makeText(chooseLevelWrite4, chooseLevelWrite4.getResources().getString(2131951781), 1).show();
				return;
			case 4:
				ChooseLevelWrite chooseLevelWrite5 = this.writeActivity;
				int completed5 = chooseLevelWrite5.completedLevels;
				if (completed5 >= 12) {
					Intent intent5 = new Intent(chooseLevelWrite5, PlayLevelsWrite.class);
					intent5.putExtra("Levels", "Level13Write");
					chooseLevelWrite5.startActivity(intent5);
					return;
				}
				Toast.makeText(chooseLevelWrite5, chooseLevelWrite5.getResources().getString(2131951781), 1).show();
				return;
			case 5:
				ChooseLevelWrite chooseLevelWrite6 = this.writeActivity;
				int completed6 = chooseLevelWrite6.completedLevels;
				if (completed6 >= 13) {
					Intent intent6 = new Intent(chooseLevelWrite6, PlayLevelsWrite.class);
					intent6.putExtra("Levels", "Level14Write");
					chooseLevelWrite6.startActivity(intent6);
					return;
				}
				Toast.makeText(chooseLevelWrite6, chooseLevelWrite6.getResources().getString(2131951781), 1).show();
				return;
			case 6:
				ChooseLevelWrite chooseLevelWrite7 = this.writeActivity;
				int completed7 = chooseLevelWrite7.completedLevels;
				if (completed7 >= 14) {
					Intent intent7 = new Intent(chooseLevelWrite7, PlayLevelsWrite.class);
					intent7.putExtra("Levels", "Level15Write");
					chooseLevelWrite7.startActivity(intent7);
					return;
				}
				Toast.makeText(chooseLevelWrite7, chooseLevelWrite7.getResources().getString(2131951781), 1).show();
				return;
			case 7:
				// Unlike every other action, this one ignores completedLevels and simply ends the
				// picker.
				this.writeActivity.finish();
				return;
			case 8:
				// The first write level is open from the start: no completedLevels comparison
				// guards this launch.
				ChooseLevelWrite chooseLevelWrite8 = this.writeActivity;
				Intent intent8 = new Intent(chooseLevelWrite8, PlayLevelsWrite.class);
				intent8.putExtra("Levels", "Level1Write");
				chooseLevelWrite8.startActivity(intent8);
				return;
			case 9:
				ChooseLevelWrite chooseLevelWrite9 = this.writeActivity;
				int completed9 = chooseLevelWrite9.completedLevels;
				// Worked case: with completedLevels 0 this check fails and the toast shows; after
				// one completed level it passes and Level2Write starts.
				if (completed9 >= 1) {
					Intent intent9 = new Intent(chooseLevelWrite9, PlayLevelsWrite.class);
					intent9.putExtra("Levels", "Level2Write");
					chooseLevelWrite9.startActivity(intent9);
					return;
				}
				Toast.makeText(chooseLevelWrite9, chooseLevelWrite9.getResources().getString(2131951781), 1).show();
				return;
			case 10:
				ChooseLevelWrite chooseLevelWrite10 = this.writeActivity;
				int completed10 = chooseLevelWrite10.completedLevels;
				if (completed10 >= 2) {
					Intent intent10 = new Intent(chooseLevelWrite10, PlayLevelsWrite.class);
					intent10.putExtra("Levels", "Level3Write");
					chooseLevelWrite10.startActivity(intent10);
					return;
				}
				Toast.makeText(chooseLevelWrite10, chooseLevelWrite10.getResources().getString(2131951781), 1).show();
				return;
			case 11:
				ChooseLevelWrite chooseLevelWrite11 = this.writeActivity;
				int completed11 = chooseLevelWrite11.completedLevels;
				if (completed11 >= 3) {
					Intent intent11 = new Intent(chooseLevelWrite11, PlayLevelsWrite.class);
					intent11.putExtra("Levels", "Level4Write");
					chooseLevelWrite11.startActivity(intent11);
					return;
				}
				Toast.makeText(chooseLevelWrite11, chooseLevelWrite11.getResources().getString(2131951781), 1).show();
				return;
			case 12:
				ChooseLevelWrite chooseLevelWrite12 = this.writeActivity;
				int completed12 = chooseLevelWrite12.completedLevels;
				if (completed12 >= 4) {
					Intent intent12 = new Intent(chooseLevelWrite12, PlayLevelsWrite.class);
					intent12.putExtra("Levels", "Level5Write");
					chooseLevelWrite12.startActivity(intent12);
					return;
				}
				Toast.makeText(chooseLevelWrite12, chooseLevelWrite12.getResources().getString(2131951781), 1).show();
				return;
			case 13:
				ChooseLevelWrite chooseLevelWrite13 = this.writeActivity;
				int completed13 = chooseLevelWrite13.completedLevels;
				if (completed13 >= 5) {
					Intent intent13 = new Intent(chooseLevelWrite13, PlayLevelsWrite.class);
					intent13.putExtra("Levels", "Level6Write");
					chooseLevelWrite13.startActivity(intent13);
					return;
				}
				Toast.makeText(chooseLevelWrite13, chooseLevelWrite13.getResources().getString(2131951781), 1).show();
				return;
			case 14:
				ChooseLevelWrite chooseLevelWrite14 = this.writeActivity;
				int completed14 = chooseLevelWrite14.completedLevels;
				if (completed14 >= 6) {
					Intent intent14 = new Intent(chooseLevelWrite14, PlayLevelsWrite.class);
					intent14.putExtra("Levels", "Level7Write");
					chooseLevelWrite14.startActivity(intent14);
					return;
				}
				Toast.makeText(chooseLevelWrite14, chooseLevelWrite14.getResources().getString(2131951781), 1).show();
				return;
			// Action 15 and any value outside 0 to 14 land here. Level8Write unlocks at
			// completedLevels 7, so with 6 the toast appears.
			default:
				ChooseLevelWrite chooseLevelWrite15 = this.writeActivity;
				int completed15 = chooseLevelWrite15.completedLevels;
				if (completed15 >= 7) {
					Intent intent15 = new Intent(chooseLevelWrite15, PlayLevelsWrite.class);
					intent15.putExtra("Levels", "Level8Write");
					chooseLevelWrite15.startActivity(intent15);
					return;
				}
				// Shows the same locked-level message as every other branch, read from the
				// activity's resources at tap time.
				Toast.makeText(chooseLevelWrite15, chooseLevelWrite15.getResources().getString(2131951781), 1).show();
				return;
		}
	}
}
