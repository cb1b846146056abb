/*
 * Routes taps on PlayNoMistakes views to the game. The route is chosen by the action code given at
 * construction, and the tapped view itself is never read. The hints-menu action builds a dialog,
 * stores it in the activity's helpsDialog field and wires each menu row to a NoMistakesOwner that
 * holds this listener and a row code.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Click handler for PlayNoMistakes. Actions 0-3 are the four answer buttons, 4 is the hint, 5
 * opens the hints menu, and any other value launches a music app.
 */
public final class PlayNoMistakesClickListener implements View.OnClickListener {

    /**
     * Chosen per view when the listener is set. Values 0 to 5 have their own cases, and every
     * other value, negatives included, takes the default branch.
     */
    public final int action;
    public final PlayNoMistakes game;

    public PlayNoMistakesClickListener(PlayNoMistakes playNoMistakes, int i) {
    this.action = i;
    this.game = playNoMistakes;
  }

    @Override
    public final void onClick(View view) {
        PlayNoMistakes playNoMistakes = this.game;
        switch (action) {
            case 0: {
                int value = PlayNoMistakes.DEFAULT_VALUE;
                // The answer position equals the action code, so the button built with action 2
                // selects answer 2.
                playNoMistakes.selectAnswer(0);
                return;
            }
            case 1: {
                int value = PlayNoMistakes.DEFAULT_VALUE;
                playNoMistakes.selectAnswer(1);
                return;
            }
            case 2: {
                int value = PlayNoMistakes.DEFAULT_VALUE;
                playNoMistakes.selectAnswer(2);
                return;
            }
            case 3: {
                int value = PlayNoMistakes.DEFAULT_VALUE;
                playNoMistakes.selectAnswer(3);
                return;
            }
            case 4:
                PlayNoMistakes.onHintClick(playNoMistakes);
                return;
            case 5: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(playNoMistakes);
                // The layout is inflated with a null root and is attached to the dialog only
                // through builder.setView.
                final View layout = playNoMistakes.getLayoutInflater().inflate(R.layout.hint_menu, null);
                builder.setView(layout);
                RelativeLayout removeWrongRow = (RelativeLayout) layout.findViewById(R.id.two);
                RelativeLayout solveRow = (RelativeLayout) layout.findViewById(R.id.five);
                LinearLayout giveUpRow = (LinearLayout) layout.findViewById(R.id.reset);
                RelativeLayout getHintsRow = (RelativeLayout) layout.findViewById(R.id.hints);
                RelativeLayout articleRow = (RelativeLayout) layout.findViewById(R.id.wiki);
                Button cancelButton = (Button) layout.findViewById(R.id.cancel);
                // Each row gets its own NoMistakesOwner code; these codes, not the view
                // ids, decide what a tap does.
                getHintsRow.setOnClickListener(new NoMistakesOwner(this, 0));
                removeWrongRow.setOnClickListener(new NoMistakesOwner(this, 1));
                solveRow.setOnClickListener(new NoMistakesOwner(this, 2));
                articleRow.setOnClickListener(new NoMistakesOwner(this, 3));
                giveUpRow.setOnClickListener(new NoMistakesOwner(this, 4));
                cancelButton.setOnClickListener(new NoMistakesOwner(this, 5));
                // The dialog is kept in the activity's helpsDialog field, so other code can reach
                // it after this method returns. A second tap creates a new dialog and replaces the
                // reference.
                playNoMistakes.helpsDialog = builder.create();
                // The transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                playNoMistakes.helpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playNoMistakes.helpsDialog.show();
                return;
            }
            default: {
                // startActivity throws when no installed app matches the selector, for example on
                // a device without a music app. The catch turns that into a printed stack trace,
                // so the tap simply does nothing.
                try {
                    Intent startGoogleMusic = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    startGoogleMusic.addFlags(268435456);
                    playNoMistakes.startActivity(startGoogleMusic);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
    }
}
