/*
 * Fills the shared four-choice round with the 20-entry animal pool and its own preference keys.
 * Hint-menu rows get AnimalsOwner listeners, while everything else, including the shuffle, scoring
 * and ads, comes from PlayQuestionsAllLogos.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.view.View;

import app.listeners.AllLogosClickListener;
import app.listeners.AnimalsOwner;

/**
 * Four-choice round over the animal pool.
 */
public class PlayQuestionsAnimals extends PlayQuestionsAllLogos {

    /**
     * Kind 7 makes the banner and interstitial dispatch kind 10 and the rewarded-ad and
     * init-logger kind 11 in the base onCreate.
     */
    public PlayQuestionsAnimals() {
        super(7, "playAnimalsQuestions", "animalsRecordAnswerQuestions", "animalsBestTimeQuestions");
    }

    /**
     * Called by the base onCreate before the shuffle; the two arrays match entry by entry, so
     * entry i of names labels picture i.
     */
    @Override
    protected void addQuestions() {
        int[] names = {R.string.play_questions_animals_1, R.string.play_questions_animals_2,
                R.string.play_questions_animals_3, R.string.play_questions_animals_4,
                R.string.play_questions_animals_5, R.string.play_questions_animals_6,
                R.string.play_questions_animals_7, R.string.play_questions_animals_8,
                R.string.play_questions_animals_9, R.string.play_questions_animals_10,
                R.string.play_questions_animals_11, R.string.play_questions_animals_12,
                R.string.play_questions_animals_13, R.string.play_questions_animals_14,
                R.string.play_questions_animals_15, R.string.play_questions_animals_16,
                R.string.play_questions_animals_17, R.string.play_questions_animals_18,
                R.string.play_questions_animals_19, R.string.play_questions_animals_20};
        int[] pictures = {R.drawable.play_questions_animals_1, R.drawable.play_questions_animals_2,
                R.drawable.play_questions_animals_3, R.drawable.play_questions_animals_4,
                R.drawable.play_questions_animals_5, R.drawable.play_questions_animals_6,
                R.drawable.play_questions_animals_7, R.drawable.play_questions_animals_8,
                R.drawable.play_questions_animals_9, R.drawable.play_questions_animals_10,
                R.drawable.play_questions_animals_11, R.drawable.play_questions_animals_12,
                R.drawable.play_questions_animals_13, R.drawable.play_questions_animals_14,
                R.drawable.play_questions_animals_15, R.drawable.play_questions_animals_16,
                R.drawable.play_questions_animals_17, R.drawable.play_questions_animals_18,
                R.drawable.play_questions_animals_19, R.drawable.play_questions_animals_20};
        // Goes through the shared loader, which pairs names[i] with pictures[i].
        addQuestions(names, pictures);
    }

    /**
     * Only the listener type of the hint rows changes here; the mode passes through unchanged.
     */
    @Override
    public View.OnClickListener hintRow(AllLogosClickListener holder, int mode) {
        return new AnimalsOwner(holder, mode);
    }
}
