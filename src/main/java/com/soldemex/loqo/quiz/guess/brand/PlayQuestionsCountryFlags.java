/*
 * Fills the shared four-choice round with the 20-entry flag pool and its own preference keys, and
 * replaces the base listeners with FlagsClickListener. Its view wiring differs from the other
 * screens: mode 4 goes to the hint counter, and the give-up button is taken out of the layout.
 * Back still opens the exit dialog through the inherited onKeyDown, so the round can still be
 * left. Shuffling, scoring, the finish timer and ads come from PlayQuestionsAllLogos.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.view.View;

import app.listeners.FlagsClickListener;

/**
 * Four-choice round over the country flags' pool.
 */
public class PlayQuestionsCountryFlags extends PlayQuestionsAllLogos {

    /**
     * Static, so one value is shared by every instance of this screen in the process, and it
     * outlives any single activity.
     */
    public static int currentLevel;

    /**
     * Kind 9 makes the banner and interstitial dispatch kind 12 and the rewarded-ad and
     * init-logger kind 13 in the base onCreate.
     */
    public PlayQuestionsCountryFlags() {
        super(9, "playCountryFlagsQuestions", "countryFlagsRecordAnswerQuestions", "countryFlagsBestTimeQuestions");
    }

    /**
     * Called from the base onCreate before the shuffle; entry i of both arrays must describe the
     * same flag.
     */
    @Override
    protected void addQuestions() {
        int[] names = {R.string.play_questions_country_flags_1, R.string.play_questions_country_flags_2,
                R.string.play_questions_country_flags_3, R.string.play_questions_country_flags_4,
                R.string.play_questions_country_flags_5, R.string.play_questions_country_flags_6,
                R.string.play_questions_country_flags_7, R.string.play_questions_country_flags_8,
                R.string.play_questions_country_flags_9, R.string.play_questions_country_flags_10,
                R.string.play_questions_country_flags_11, R.string.play_questions_country_flags_12,
                R.string.play_questions_country_flags_13, R.string.play_questions_country_flags_14,
                R.string.play_questions_country_flags_15, R.string.play_questions_country_flags_16,
                R.string.play_questions_country_flags_17, R.string.play_questions_country_flags_18,
                R.string.play_questions_country_flags_19, R.string.play_questions_country_flags_20};
        int[] pictures = {R.drawable.play_questions_country_flags_1, R.drawable.play_questions_country_flags_2,
                R.drawable.play_questions_country_flags_3, R.drawable.play_questions_country_flags_4,
                R.drawable.play_questions_country_flags_5, R.drawable.play_questions_country_flags_6,
                R.drawable.play_questions_country_flags_7, R.drawable.play_questions_country_flags_8,
                R.drawable.play_questions_country_flags_9, R.drawable.play_questions_country_flags_10,
                R.drawable.play_questions_country_flags_11, R.drawable.play_questions_country_flags_12,
                R.drawable.play_questions_country_flags_13, R.drawable.play_questions_country_flags_14,
                R.drawable.play_questions_country_flags_15, R.drawable.play_questions_country_flags_16,
                R.drawable.play_questions_country_flags_17, R.drawable.play_questions_country_flags_18,
                R.drawable.play_questions_country_flags_19, R.drawable.play_questions_country_flags_20};
        addQuestions(names, pictures);
    }

    @Override
    protected void attachListeners() {
        // Modes 0 to 3 are the answer slots, in the same order as the choices arrays of the base
        // class.
        firstChoice.setOnClickListener(new FlagsClickListener(this, 0));
        secondChoice.setOnClickListener(new FlagsClickListener(this, 1));
        thirdChoice.setOnClickListener(new FlagsClickListener(this, 2));
        fourthChoice.setOnClickListener(new FlagsClickListener(this, 3));
        // Mode 4 is bound to the hint counter text, where the base class binds it to the give-up
        // button.
        hintCountView.setOnClickListener(new FlagsClickListener(this, 4));
        hintsButton.setOnClickListener(new FlagsClickListener(this, 5));
        musicButton.setOnClickListener(new FlagsClickListener(this, 6));
        // GONE also frees the button's layout space, and because no listener is attached to it,
        // the exit dialog stays reachable through the back key.
        giveUpButton.setVisibility(View.GONE);
    }
}
