/*
 * Reuses ChooseLevel's layout, action numbering and onResume, and swaps in
 * ChooseLevelWriteClickListener and the write-mode solved-count key.
 */
package com.soldemex.loqo.quiz.guess.brand;

import app.listeners.ChooseLevelWriteClickListener;

import android.view.View;

/** Level picker of the write-the-answer levels: ChooseLevel's screen with the write levels. */
public class ChooseLevelWrite extends ChooseLevel {
    @Override
    public View.OnClickListener listener(int action) {
        return new ChooseLevelWriteClickListener(this, action);
    }

    @Override
    public String solvedKey() {
        return "numberOfSolvedLevelsWrite";
    }
}
