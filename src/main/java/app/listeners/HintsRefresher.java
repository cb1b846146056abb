/*
 * Runs one of two steps for a GetHints price screen, reaching it through the PurchaseListener's
 * activity field. Kind 0 hands itself to a QuizFinishTimer of kind 1. Kind 1 copies each price
 * whose loaded flag is set into its view and leaves the other views as they are.
 */
package app.listeners;

import com.soldemex.loqo.quiz.guess.brand.GetHints;

import listeners.PurchaseListener;

/**
 * UI-thread work of the GetHints billing listener: kind 0 starts the 3 s wait (QuizFinishTimer
 * kind 1) after which a price that did not come shows the "not available" text; kind 1 shows the
 * prices that came.
 */
public final class HintsRefresher implements Runnable {
    public final PurchaseListener callback;
    public final int kind;

    public HintsRefresher(PurchaseListener callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            new QuizFinishTimer(this, 1).start();
            return;
        }
        GetHints getHints = callback.activity;
        // Each flag is checked on its own, so any subset of the four prices can appear.
        if (getHints.price50Loaded) getHints.priceView1.setText(getHints.price50);
        if (getHints.price120Loaded) getHints.priceView2.setText(getHints.price120);
        if (getHints.price300Loaded) getHints.priceView3.setText(getHints.price300);
        if (getHints.price800Loaded) getHints.priceView4.setText(getHints.price800);
    }
}
