/*
 * Shows and wires the settings screen. onCreate reads the sound and vibration flags from the
 * shared preferences file, defaulting to on, gives each row and icon a SettingsClickListener with
 * its own code, and draws the two switches through updateButtons. The flags and icons are public
 * fields, reachable by the listeners that receive this activity.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.SettingsClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** Sound and vibration switches, About, reset of the progress, and the way to remove the ads. */
public class Settings extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * Refers to the same SharedPreferences object as preferences; either name reaches the same
     * data.
     */
    public SharedPreferences prefs;
    public boolean soundOn;
    public boolean vibrationOn;
    public ImageView soundIcon;
    public ImageView vibrationIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        preferences = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        prefs = preferences;
        soundOn = preferences.getBoolean("isSoundOn", true);
        vibrationOn = preferences.getBoolean("isVibrationOn", true);
        soundIcon = findViewById(R.id.soundIcon);
        vibrationIcon = findViewById(R.id.vibrationIcon);

        findViewById(R.id.backIcon).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.about).setOnClickListener(new SettingsClickListener(this, 1));
        soundIcon.setOnClickListener(new SettingsClickListener(this, 2));
        // Sound and vibration each have two targets, the icon and the whole row, with codes 2 and
        // 3 for sound and codes 4 and 5 for vibration.
        findViewById(R.id.soundRow).setOnClickListener(new SettingsClickListener(this, 3));
        vibrationIcon.setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.vibrationRow).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.resetRow).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.removeAdsRow).setOnClickListener(view -> startActivity(new Intent(this, RemoveAds.class)));
        updateButtons();
    }

    /**
     * Draws each switch from the in-memory flag, not from the stored value, so a flag changed
     * without a call here leaves its icon as it was.
     */
    public final void updateButtons() {
        soundIcon.setImageResource(soundOn ? R.drawable.settings_on : R.drawable.settings_off);
        vibrationIcon.setImageResource(vibrationOn ? R.drawable.settings_on : R.drawable.settings_off);
    }

    public final void reset() {
        updateButtons();
    }
}
