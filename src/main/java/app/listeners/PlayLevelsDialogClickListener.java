/*
 * Handles the buttons inside the PlayLevels hint dialog, reaching the activity through the
 * PlayLevelsClickListener that built this listener. Each paid action checks the activity's hints
 * count against a cost before acting. Costs of 2 and 5 lead to a confirmation dialog whose OK
 * button hands off to DialogOptionListener. A cost of 4 is taken here directly to open the current
 * answer's wiki page. The dialog itself is kept in activity.hintsDialog, and most actions dismiss
 * it after acting.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayLevels;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

public final class PlayLevelsDialogClickListener implements View.OnClickListener {
	public final int action;
	public final PlayLevelsClickListener levelsDialog;

	public PlayLevelsDialogClickListener(PlayLevelsClickListener playLevelsClickListener, int action) {
		this.action = action;
		this.levelsDialog = playLevelsClickListener;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				// Opens GetHints while leaving the hint dialog open.
				Intent intent = new Intent(this.levelsDialog.activity, GetHints.class);
				this.levelsDialog.activity.startActivity(intent);
				return;
			case 1:
				PlayLevelsClickListener playLevelsClickListener = this.levelsDialog;
				PlayLevels playLevels = playLevelsClickListener.activity;
				// With at least 2 hints, a confirmation dialog is shown whose positive button runs
				// DialogOptionListener action 5. With fewer hints, showNotEnoughHints runs instead.
				// In both cases the hint dialog is then dismissed.
				if (playLevels.hints >= 2) {
					AlertDialog.Builder builder = new AlertDialog.Builder(playLevels);
					builder.setIcon(R.mipmap.ic_launcher);
					builder.setTitle(R.string.warning);
					builder.setMessage(playLevelsClickListener.activity.getString(R.string.hint_confirm));
					builder.setNegativeButton(R.string.cancel, null);
					builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 5));
					builder.show();
				} else {
					PlayLevels.showNotEnoughHints(playLevels);
				}
				playLevelsClickListener.activity.hintsDialog.dismiss();
				return;
			case 2:
				PlayLevelsClickListener playLevelsClickListener2 = this.levelsDialog;
				PlayLevels playLevels2 = playLevelsClickListener2.activity;
				// Same flow as action 1, but it requires 5 hints and hands DialogOptionListener
				// action 6; no hints are deducted in this listener.
				if (playLevels2.hints >= 5) {
					AlertDialog.Builder builder2 = new AlertDialog.Builder(playLevels2);
					builder2.setIcon(R.mipmap.ic_launcher);
					builder2.setTitle(R.string.warning);
					builder2.setMessage(playLevelsClickListener2.activity.getString(R.string.hint_confirm));
					builder2.setNegativeButton(R.string.cancel, null);
					builder2.setPositiveButton(R.string.ok, new DialogOptionListener(this, 6));
					builder2.show();
				} else {
					PlayLevels.showNotEnoughHints(playLevels2);
				}
				playLevelsClickListener2.activity.hintsDialog.dismiss();
				return;
			case 3:
				PlayLevelsClickListener playLevelsClickListener3 = this.levelsDialog;
				// Costs 4 hints, taken here without a confirmation: with 6 hints the count drops
				// to 2 and hintsUsed grows by 4.
				if (playLevelsClickListener3.activity.hints >= 4) {
					PlayLevels playLevels3 = playLevelsClickListener3.activity;
					int hintsLeft = playLevels3.hints;
					playLevels3.hints = hintsLeft - 4;
					playLevels3.hintsUsed += 4;
					TextView hintsView = playLevels3.hintsView;
					// Runs after the subtraction, so the text view shows the reduced count.
					HintTextFormatter.formatHints(new StringBuilder(), playLevelsClickListener3.activity.hints, "", hintsView);
					playLevelsClickListener3.activity.hintsDialog.dismiss();
					Intent intent2 = new Intent(playLevelsClickListener3.activity, OpenWikipedia.class);
					// wikiUrls and answerNames are read at the same currentIndex, so both lists
					// must stay aligned for the link and title to match.
					intent2.putExtra("link", (String) playLevelsClickListener3.activity.wikiUrls.get(playLevelsClickListener3.activity.currentIndex));
					intent2.putExtra("title", (String) playLevelsClickListener3.activity.answerNames.get(playLevelsClickListener3.activity.currentIndex));
					playLevelsClickListener3.activity.startActivity(intent2);
				} else {
					// When hints are short, the hint dialog is not dismissed here, unlike actions
					// 1 and 2.
					PlayLevels.showNotEnoughHints(playLevelsClickListener3.activity);
				}
				return;
			case 4:
				PlayLevelsClickListener playLevelsClickListener4 = this.levelsDialog;
				PlayLevels.showExitDialog(playLevelsClickListener4.activity);
				playLevelsClickListener4.activity.hintsDialog.dismiss();
				return;
			default:
				// Any other action just closes the hint dialog.
				this.levelsDialog.activity.hintsDialog.dismiss();
				return;
		}
	}
}
