/*
 * Fills the shared four-choice round with the 20-entry car pool and its own preference keys.
 * Hint-menu rows use CarLogosOwner listeners, while the layout, scoring, timer and ads all run
 * through PlayQuestionsAllLogos.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.view.View;

import app.listeners.AllLogosClickListener;
import app.listeners.CarLogosOwner;

/**
 * Four-choice round over the car makers' pool.
 */
public class PlayQuestionsCarLogos extends PlayQuestionsAllLogos {

    /**
     * Kind 8 makes the banner and interstitial dispatch kind 11 and the rewarded-ad and
     * init-logger kind 12 in the base onCreate.
     */
    public PlayQuestionsCarLogos() {
        super(8, "playCarLogosQuestions", "carLogosRecordAnswerQuestions", "carLogosBestTimeQuestions");
    }

    /**
     * Called once from the base onCreate, before the shuffle; the names and pictures arrays must
     * keep the same order and length.
     */
    @Override
    protected void addQuestions() {
        int[] names = {R.string.play_questions_car_logos_1, R.string.play_questions_car_logos_2,
                R.string.play_questions_car_logos_3, R.string.play_questions_car_logos_4,
                R.string.play_questions_car_logos_5, R.string.play_questions_car_logos_6,
                R.string.play_questions_car_logos_7, R.string.play_questions_car_logos_8,
                R.string.play_questions_car_logos_9, R.string.play_questions_car_logos_10,
                R.string.play_questions_car_logos_11, R.string.play_questions_car_logos_12,
                R.string.play_questions_car_logos_13, R.string.play_questions_car_logos_14,
                R.string.play_questions_car_logos_15, R.string.play_questions_car_logos_16,
                R.string.play_questions_car_logos_17, R.string.play_questions_car_logos_18,
                R.string.play_questions_car_logos_19, R.string.play_questions_car_logos_20};
        int[] pictures = {R.drawable.play_questions_car_logos_1, R.drawable.play_questions_car_logos_2,
                R.drawable.play_questions_car_logos_3, R.drawable.play_questions_car_logos_4,
                R.drawable.play_questions_car_logos_5, R.drawable.play_questions_car_logos_6,
                R.drawable.play_questions_car_logos_7, R.drawable.play_questions_car_logos_8,
                R.drawable.play_questions_car_logos_9, R.drawable.play_questions_car_logos_10,
                R.drawable.play_questions_car_logos_11, R.drawable.play_questions_car_logos_12,
                R.drawable.play_questions_car_logos_13, R.drawable.play_questions_car_logos_14,
                R.drawable.play_questions_car_logos_15, R.drawable.play_questions_car_logos_16,
                R.drawable.play_questions_car_logos_17, R.drawable.play_questions_car_logos_18,
                R.drawable.play_questions_car_logos_19, R.drawable.play_questions_car_logos_20};
        // The shared loader pairs the arrays by index and adds each picture id as a boxed Integer.
        addQuestions(names, pictures);
    }

    /**
     * Hint rows of this screen get CarLogosOwner, and the same holder and mode are passed on.
     */
    @Override
    public View.OnClickListener hintRow(AllLogosClickListener holder, int mode) {
        return new CarLogosOwner(holder, mode);
    }
}
