/*
 * Acts on the buttons of the true/false hint dialog, reaching PlayTrueFalse through the
 * PlayTrueFalseClickListener that built the dialog. Action 1 spends 4 hints to open the current
 * brand's wiki page, or shows a warning when fewer remain. Action 2 calls useHint, action 0 opens
 * GetHints, and any other value closes the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

public final class PlayTrueFalseDialogClickListener implements View.OnClickListener {
	public final int action;
	public final PlayTrueFalseClickListener trueFalseDialog;

	public PlayTrueFalseDialogClickListener(PlayTrueFalseClickListener trueFalseActivity, int action) {
		this.action = action;
		this.trueFalseDialog = trueFalseActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				PlayTrueFalseClickListener playTrueFalseClickListener = this.trueFalseDialog;
				Intent intent = new Intent(playTrueFalseClickListener.trueFalseActivity, GetHints.class);
				playTrueFalseClickListener.trueFalseActivity.startActivity(intent);
				return;
			case 1:
				PlayTrueFalseClickListener playTrueFalseClickListener2 = this.trueFalseDialog;
				PlayTrueFalse playTrueFalse = playTrueFalseClickListener2.trueFalseActivity;
				// At exactly 4 hints the check passes and leaves 0; at 3 the warning below is
				// shown instead.
				if (playTrueFalse.hints >= 4) {
					int hintsLeft = playTrueFalse.hints;
					playTrueFalse.hints = hintsLeft - 4;
					playTrueFalse.hintsUsed += 4;
					TextView hintsView = playTrueFalse.hintsView;
					// Runs after the deduction, so the view shows the new count.
					HintTextFormatter.formatHints(new StringBuilder(), playTrueFalseClickListener2.trueFalseActivity.hints, "", hintsView);
					playTrueFalseClickListener2.trueFalseActivity.hintsDialog.dismiss();
					Intent intent2 = new Intent(playTrueFalseClickListener2.trueFalseActivity, OpenWikipedia.class);
					intent2.putExtra("link", (String) playTrueFalseClickListener2.trueFalseActivity.wikiUrls.get(playTrueFalseClickListener2.trueFalseActivity.currentIndex));
					// The title comes from brandNames at the same currentIndex used for wikiUrls,
					// so the two lists must stay aligned.
					intent2.putExtra("title", (String) playTrueFalseClickListener2.trueFalseActivity.brandNames.get(playTrueFalseClickListener2.trueFalseActivity.currentIndex));
					playTrueFalseClickListener2.trueFalseActivity.startActivity(intent2);
					return;
				}
				// Not enough hints: a warning with one OK button wired to
				// PlayTrueFalseDialogListener action 2 is shown, and the hint dialog is left open
				// underneath.
				AlertDialog.Builder builder = new AlertDialog.Builder(playTrueFalse);
				builder.setIcon(R.mipmap.ic_launcher);
				builder.setTitle(R.string.warning);
				builder.setMessage(playTrueFalseClickListener2.trueFalseActivity.getString(R.string.not_enough_hints));
				builder.setPositiveButton(R.string.ok, new PlayTrueFalseDialogListener(playTrueFalseClickListener2.trueFalseActivity, 2));
				builder.show();
				return;
			case 2:
				PlayTrueFalseClickListener playTrueFalseClickListener3 = this.trueFalseDialog;
				// No hint count is checked here; useHint is called directly, and then the dialog
				// closes.
				PlayTrueFalse.useHint(playTrueFalseClickListener3.trueFalseActivity);
				playTrueFalseClickListener3.trueFalseActivity.hintsDialog.dismiss();
				return;
			default:
				// Action 3 (reveal_one in the dialog) and any other value only close the dialog.
				this.trueFalseDialog.trueFalseActivity.hintsDialog.dismiss();
				return;
		}
	}
}
