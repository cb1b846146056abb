/*
 * Level grid: onCreate attaches one listener to each view, with the view's position in an array as
 * its action, and onResume reloads the solved count from the "gfrghtd" prefs. listener and
 * solvedKey are the two hooks a subclass overrides to reuse this screen.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseLevelClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Level picker of the choose-the-answer levels; level N opens once N - 1 levels are solved. */
public class ChooseLevel extends AppCompatActivity {
    public int completedLevels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);

        // The action number is the position in this array, not the level number: level9 gets 0,
        // backIcon gets 7, level1 gets 8 and level8 gets 15.
        int[] levels = {R.id.level9, R.id.level10, R.id.level11, R.id.level12, R.id.level13, R.id.level14,
                R.id.level15, R.id.backIcon, R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5,
                R.id.level6, R.id.level7, R.id.level8};
        for (int action = 0; action < levels.length; action++) {
            findViewById(levels[action]).setOnClickListener(listener(action));
        }
    }

    /**
     * Subclasses override this to supply their own listener type with the same action numbers.
     */
    public View.OnClickListener listener(int action) {
        return new ChooseLevelClickListener(this, action);
    }

    public String solvedKey() {
        return "numberOfSolvedLevels";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume rather than in onCreate, so returning from a solved level shows the
        // new count. It reads 0 when nothing is stored.
        completedLevels = getSharedPreferences("gfrghtd", MODE_PRIVATE).getInt(solvedKey(), 0);
    }
}
