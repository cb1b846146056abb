/*
 * Runs the four-choice logo round on the football clubs' pool by building on
 * PlayQuestionsAllLogos. The constructor hands the parent its setup values, and addQuestions gives
 * it twenty name and picture pairs. attachListeners sends every tap to
 * FootballLogosViewClickListener with a numeric kind, and dialogListener does the same for dialog
 * buttons. selectAnswer lets those listeners reach checkAnswer.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.DialogInterface;

import app.listeners.FootballLogosDialogClickListener;
import app.listeners.FootballLogosViewClickListener;

/**
 * Four-choice round over the football clubs' pool.
 */
public class PlayQuestionsFootballLogos extends PlayQuestionsAllLogos {

    /**
     * Passes 10 and three string keys unchanged to the parent, which decides how they are used.
     */
    public PlayQuestionsFootballLogos() {
        super(10, "playFootballLogosQuestions", "footballLogosRecordAnswerQuestions", "footballLogosBestTimeQuestions");
    }

    @Override
    protected void addQuestions() {
        // names and pictures are parallel arrays: entry i of names is the answer for the picture
        // at entry i. Any brand added, removed or moved must change both arrays at the same index,
        // and both must keep the same length (20 now).
        int[] names = {R.string.play_questions_football_logos_1, R.string.play_questions_football_logos_2,
                R.string.play_questions_football_logos_3, R.string.play_questions_football_logos_4,
                R.string.play_questions_football_logos_5, R.string.play_questions_football_logos_6,
                R.string.play_questions_football_logos_7, R.string.play_questions_football_logos_8,
                R.string.play_questions_football_logos_9, R.string.play_questions_football_logos_10,
                R.string.play_questions_football_logos_11, R.string.play_questions_football_logos_12,
                R.string.play_questions_football_logos_13, R.string.play_questions_football_logos_14,
                R.string.play_questions_football_logos_15, R.string.play_questions_football_logos_16,
                R.string.play_questions_football_logos_17, R.string.play_questions_football_logos_18,
                R.string.play_questions_football_logos_19, R.string.play_questions_football_logos_20};
        int[] pictures = {R.drawable.play_questions_football_logos_1, R.drawable.play_questions_football_logos_2,
                R.drawable.play_questions_football_logos_3, R.drawable.play_questions_football_logos_4,
                R.drawable.play_questions_football_logos_5, R.drawable.play_questions_football_logos_6,
                R.drawable.play_questions_football_logos_7, R.drawable.play_questions_football_logos_8,
                R.drawable.play_questions_football_logos_9, R.drawable.play_questions_football_logos_10,
                R.drawable.play_questions_football_logos_11, R.drawable.play_questions_football_logos_12,
                R.drawable.play_questions_football_logos_13, R.drawable.play_questions_football_logos_14,
                R.drawable.play_questions_football_logos_15, R.drawable.play_questions_football_logos_16,
                R.drawable.play_questions_football_logos_17, R.drawable.play_questions_football_logos_18,
                R.drawable.play_questions_football_logos_19, R.drawable.play_questions_football_logos_20};
        // Hands both arrays to the parent's addQuestions(int[], int[]) overload, which pairs them.
        addQuestions(names, pictures);
    }

    @Override
    protected void attachListeners() {
        // The number is the listener's kind. Kinds 0 to 3 are the four choices in slot order, the
        // same slot number selectAnswer later passes to checkAnswer.
        firstChoice.setOnClickListener(new FootballLogosViewClickListener(this, 0));
        secondChoice.setOnClickListener(new FootballLogosViewClickListener(this, 1));
        thirdChoice.setOnClickListener(new FootballLogosViewClickListener(this, 2));
        fourthChoice.setOnClickListener(new FootballLogosViewClickListener(this, 3));
        // Kinds 4 to 6 are give up, hints and music, after the four choice slots.
        giveUpButton.setOnClickListener(new FootballLogosViewClickListener(this, 4));
        hintsButton.setOnClickListener(new FootballLogosViewClickListener(this, 5));
        musicButton.setOnClickListener(new FootballLogosViewClickListener(this, 6));
    }

    @Override
    public DialogInterface.OnClickListener dialogListener(int mode) {
        // The mode goes through unchanged, so every dialog built by the parent sends its button
        // presses to this activity through the football listener.
        return new FootballLogosDialogClickListener(this, mode);
    }

    /**
     * Public entry point that passes the tapped slot (0 to 3) unchanged to checkAnswer.
     */
    public void selectAnswer(int slot) {
        checkAnswer(slot);
    }
}
