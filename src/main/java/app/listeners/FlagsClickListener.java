/*
 * Turns taps on the flag quiz screen into actions on its activity, chosen by an index fixed when
 * the listener is made. Indexes 0 to 3 hand the same number to checkAnswer, and 4 shows the
 * not-enough-hints message. Index 5 builds and shows a menu dialog whose five controls each get a
 * FlagsMenuClickListener wrapping this listener, and any other index tries to open a music app.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsCountryFlags;

import androidx.appcompat.app.AlertDialog;

public final  class FlagsClickListener implements View.OnClickListener {
    public final  int index;
    /**
     * Every case acts on this one activity instance, including the dialog field it stores.
     */
    public final PlayQuestionsCountryFlags activity;

    public FlagsClickListener(PlayQuestionsCountryFlags playQuestionsCountryFlags, int n) {

        this.index = n;
        this.activity = playQuestionsCountryFlags;
    }

    @Override
    public final  void onClick(View view) {
        switch (this.index) {
            case 0: {
                // static read kept for class initialization
                int i = PlayQuestionsCountryFlags.currentLevel;
                // Each answer case passes its own index as the chosen option and returns at once,
                // so one tap submits exactly one answer.
                this.activity.checkAnswer(0);
                return;
            }
            case 1: {
                int i = PlayQuestionsCountryFlags.currentLevel;
                this.activity.checkAnswer(1);
                return;
            }
            case 2: {
                int i = PlayQuestionsCountryFlags.currentLevel;
                this.activity.checkAnswer(2);
                return;
            }
            case 3: {
                int i = PlayQuestionsCountryFlags.currentLevel;
                this.activity.checkAnswer(3);
                return;
            }
            case 4:
                PlayQuestionsCountryFlags.showNotEnoughHints(this.activity);
                return;
            case 5:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // The layout is inflated with no parent because the dialog, not an existing view
                // group, will host it.
                final View layout = this.activity.getLayoutInflater().inflate(2131558506, null);
                builder.setView(layout);
                final RelativeLayout relativeLayout = layout.findViewById(2131361867);
                final RelativeLayout relativeLayout2 = layout.findViewById(2131361869);
                final LinearLayout linearLayout = layout.findViewById(2131361877);
                final RelativeLayout relativeLayout3 = layout.findViewById(2131361852);
                final Button button = layout.findViewById(2131361795);
                // The five controls get indexes 0 to 4 and are passed this listener rather than
                // the activity.
                relativeLayout3.setOnClickListener(new FlagsMenuClickListener(this, 0));
                relativeLayout.setOnClickListener(new FlagsMenuClickListener(this, 1));
                relativeLayout2.setOnClickListener(new FlagsMenuClickListener(this, 2));
                linearLayout.setOnClickListener(new FlagsMenuClickListener(this, 3));
                button.setOnClickListener(new FlagsMenuClickListener(this, 4));
                // Storing the dialog on the activity keeps it reachable after this method returns.
                this.activity.dialog = builder.create();
                // A transparent window background lets the inflated layout draw its own shape
                // instead of sitting on the default dialog panel.
                this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.dialog.show();
                return;
            default:
                try {
                    // Asks the system for the main activity of an app in the music category; if
                    // none exists or the start fails, the exception is printed and the tap has no
                    // further effect.
                    final Intent musicLauncher = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    musicLauncher.addFlags(268435456);
                    this.activity.startActivity(musicLauncher);
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }
}
