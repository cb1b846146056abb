package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import alerts.DialogParams;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakes;
import dialogs.DialogBuilder;

/**
 * Click handler for PlayNoMistakes. Actions 0-3 are the four answer buttons, 4 is the hint, 5
 * opens settings, and any other value launches a music app.
 */
public final class PlayNoMistakesClickListener implements View.OnClickListener {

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
                final DialogBuilder builder = new DialogBuilder(playNoMistakes);
                // The inflated layout becomes the dialog's content, so the rows are looked up
                // inside it rather than in the activity.
                final View layout = playNoMistakes.getLayoutInflater().inflate(2131558503, null);
                ((DialogParams) builder.params).view = layout;
                RelativeLayout brightnessContainer = (RelativeLayout) layout.findViewById(2131361867);
                RelativeLayout musicContainer = (RelativeLayout) layout.findViewById(2131361869);
                LinearLayout invertContainer = (LinearLayout) layout.findViewById(2131361877);
                RelativeLayout soundsContainer = (RelativeLayout) layout.findViewById(2131361852);
                RelativeLayout vibrationContainer = (RelativeLayout) layout.findViewById(2131361875);
                Button button = (Button) layout.findViewById(2131361795);
                // Each row gets its own SettingsRowClickListener code; these codes, not the view
                // ids, decide what a tap does.
                soundsContainer.setOnClickListener(new SettingsRowClickListener(this, 0));
                brightnessContainer.setOnClickListener(new SettingsRowClickListener(this, 1));
                musicContainer.setOnClickListener(new SettingsRowClickListener(this, 2));
                vibrationContainer.setOnClickListener(new SettingsRowClickListener(this, 3));
                invertContainer.setOnClickListener(new SettingsRowClickListener(this, 4));
                button.setOnClickListener(new SettingsRowClickListener(this, 5));
                // The dialog is kept on the activity so code outside this listener can reach it
                // later.
                playNoMistakes.settingsDialog = builder.create();
                // A transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                playNoMistakes.settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                playNoMistakes.settingsDialog.show();
                return;
            }
            default: {
                try {
                    // The selector intent opens whichever app handles the music category, and
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK. If no app matches, startActivity
                    // throws; the exception is caught and logged so the game keeps running.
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
