/*
 * Handles clicks on the settings screen. Each listener keeps the screen and a fixed code: 0 closes
 * it, 1 opens About, 2 and 3 toggle sound, 4 and 5 toggle vibration, and any other value shows a
 * confirmation dialog. A toggle flips the screen's field, writes it to the screen's preferences,
 * then refreshes the buttons.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.About;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.Settings;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Codes 2 and 3 run identical steps, as do 4 and 5, so two different buttons can flip the same
     * setting.
     */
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
                // Example: soundOn true becomes false, is stored under isSoundOn as false, and
                // updateButtons runs after the write.
                settings.soundOn = !settings.soundOn;
                // The field is flipped before the write, so the stored value is the new one;
                // apply() saves without waiting for the disk.
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.updateButtons();
                return;
            case 3:
                settings.soundOn = !settings.soundOn;
                settings.preferences.edit().putBoolean("isSoundOn", settings.soundOn).apply();
                settings.updateButtons();
                return;
            case 4:
                // Same pattern as sound, but on vibrationOn under the isVibrationOn key.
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
                AlertDialog.Builder builder = new AlertDialog.Builder(settings);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.reset_title);
                builder.setMessage(settings.getString(R.string.reset_message));
                // With a null listener, Cancel only dismisses the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                // Only the positive button gets a listener, DialogOptionListener with code 21; the
                // negative one gets null.
                builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, 21));
                builder.show();
                return;
        }
    }
}
