/*
 * Handles taps on the true/false play screen: actions 0 and 1 pass their number to
 * PlayTrueFalse.checkAnswer, action 2 calls useHint, action 3 builds and shows the hint dialog,
 * and any other value tries to open a music app. The hint dialog's buttons get
 * PlayTrueFalseDialogClickListener instances that point back to this listener, which is how they
 * reach the activity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.PlayTrueFalse;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class PlayTrueFalseClickListener implements View.OnClickListener {
	public final int action;
	public final PlayTrueFalse trueFalseActivity;

	public PlayTrueFalseClickListener(PlayTrueFalse activity, int action) {
		this.action = action;
		this.trueFalseActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				PlayTrueFalse.checkAnswer(this.trueFalseActivity, 0);
				return;
			case 1:
				PlayTrueFalse.checkAnswer(this.trueFalseActivity, 1);
				return;
			case 2:
				PlayTrueFalse.useHint(this.trueFalseActivity);
				return;
			case 3:
				AlertDialog.Builder builder = new AlertDialog.Builder(this.trueFalseActivity);
				View inflate = this.trueFalseActivity.getLayoutInflater().inflate(2131558504, null);
				builder.setView(inflate);
				LinearLayout findViewById = inflate.findViewById(R.id.remove_wrong);
				RelativeLayout findViewById2 = inflate.findViewById(R.id.reveal_three);
				RelativeLayout findViewById3 = inflate.findViewById(R.id.reveal_two);
				Button findViewById4 = inflate.findViewById(R.id.reveal_one);
				// Wires the dialog's views to PlayTrueFalseDialogClickListener actions:
				// reveal_three gets 0, reveal_two 1, remove_wrong 2 and reveal_one 3.
				findViewById2.setOnClickListener(new PlayTrueFalseDialogClickListener(this, 0));
				findViewById3.setOnClickListener(new PlayTrueFalseDialogClickListener(this, 1));
				findViewById.setOnClickListener(new PlayTrueFalseDialogClickListener(this, 2));
				findViewById4.setOnClickListener(new PlayTrueFalseDialogClickListener(this, 3));
				PlayTrueFalse activity = this.trueFalseActivity;
				// Stored on the activity before show so the dialog's listeners can dismiss it
				// through activity.hintsDialog. Each tap on this button replaces the stored dialog
				// with a new one.
				activity.hintsDialog = builder.create();
				activity.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				this.trueFalseActivity.hintsDialog.show();
				return;
			default:
				try {
					// Asks the system for the main activity of the music category. If starting it
					// throws, the exception is printed and the tap does nothing else.
					Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
					makeMainSelectorActivity.addFlags(268435456);
					this.trueFalseActivity.startActivity(makeMainSelectorActivity);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
		}
	}
}
