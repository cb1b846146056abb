/*
 * Runs the typed-answer board of GuessTheBrandCountryWrite with each brand's name as the answer
 * instead of its country. It supplies its own preference keys, ad kinds and round, plus its own
 * key, dialog and timer listeners, through the parent's overridable hooks. All typing, checking
 * and lifecycle handling stay in the parent.
 */
package com.soldemex.loqo.quiz.guess.brand;

import android.content.DialogInterface;
import android.view.View;

import app.listeners.ButtonClickListener;
import app.listeners.FreeWriteCountdownTimer;
import app.listeners.FreeWriteDialogListener;

/**
 * Free play with typed answers: the board of GuessTheBrandCountryWrite, asking each brand's name,
 * with its own keys, timer and dialog listener.
 */
public class FreePlayWrite extends GuessTheBrandCountryWrite {

    {
        // Instance initializers run while the activity is constructed, before the framework calls
        // onCreate, so the parent's onCreate already reads these keys and kinds.
        playTimeKey = "playFreePlayWrite";
        bestTimeKey = "freePlayBestTimeWrite";
        adKind = 1;
        rewardKind = 1;
    }

    /** The round: the brands of FreePlay, asking each logo's name. */
    @Override
    public void addQuestions() {
        FreePlay.addBrands(this, logos, questions, links, null, FreePlay.ROUND);
        // The third argument of addBrands receives the names that become the typed answers, so
        // titles gets the same names in the same order, one per question.
        titles.addAll(questions);
    }

    @Override
    public View.OnClickListener keyListener(int code) {
        return new ButtonClickListener(this, code);
    }

    @Override
    public DialogInterface.OnClickListener dialogListener(int mode) {
        return new FreeWriteDialogListener(this, mode);
    }

    @Override
    public void startTimer(int mode) {
        new FreeWriteCountdownTimer(this, mode).start();
    }

    /** A tap on answer slot n (GuessTheBrandCountryWrite.onKeyPressed). */
    public static void onKeyClicked(FreePlayWrite screen, int n) {
        onKeyPressed(screen, n);
    }

    /** A tap on letter key n (GuessTheBrandCountryWrite.onSlotPressed). */
    public static void onOptionClicked(FreePlayWrite screen, int n) {
        onSlotPressed(screen, n);
    }
}
