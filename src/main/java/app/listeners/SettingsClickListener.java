package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.About;
import com.soldemex.loqo.quiz.guess.brand.Settings;

/**
 * Settings buttons: 0 closes the screen and 1 opens About. 2 and 3 both toggle sound, and 4 and 5
 * both toggle vibration. Any other code asks for confirmation.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Settings activity;

    public SettingsClickListener(Settings settings, int action) {
        this.action = action;
        this.activity = settings;
    }

    @Override
    public final void onClick(View view) {
        Settings settings = this.activity;
        switch (this.action) {
            case 0:
                settings.finish();
                return;
            case 1:
                settings.startActivity(new Intent(settings, About.class));
                return;
            case 2:
                // The flipped value is saved under "isSoundOn" with apply(), which writes in the
                // background. updateButtons redraws from the field, so it does not wait for the
                // write.
                settings.soundOn = !settings.soundOn;
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.updateButtons();
                return;
            case 3:
                settings.soundOn = !settings.soundOn;
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.updateButtons();
                return;
            case 4:
                // Same pattern as sound, stored under "isVibrationOn".
                settings.vibrationOn = !settings.vibrationOn;
                settings.preferences.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();
                settings.updateButtons();
                return;
            case 5:
                settings.vibrationOn = !settings.vibrationOn;
                settings.preferences.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();
                settings.updateButtons();
                return;
            default:
                // Confirmation dialog with an icon, title, message and two buttons
                H.h builder = new H.h(settings);
                f.d_2 params = (f.d_2) builder.b;
                params.c = 2131755373;
                builder.q(2131951747);
                params.g = settings.getString(2131951748);
                builder.o(2131951646, null);
                // Only the button set through p gets a listener, HintDialogListener with code 21;
                // the one set through o gets null.
                builder.p(2131951718, new HintDialogListener(this, 21));
                builder.r();
                return;
        }
    }
}
