/*
 * Turns a tap on one of UnlimitedWrite's buttons into a call on the game. The action code fixed at
 * construction is looked up in a switch that calls either onLetterClick with a position or
 * pressKey with a key number. The clicked view is never read, so every button needs its own
 * instance with the right code. Both targets are static methods that take the game as their first
 * argument.
 */
package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

/**
 * Maps UnlimitedWrite's letter and answer-slot buttons to positions. Actions 0-22 are answer
 * slots; 23 and up are letter keys.
 */
public final class UnlimitedWriteClickListener implements View.OnClickListener {

    /**
     * Fixed for the lifetime of the listener. Any value from 29 upward, and any negative value,
     * behaves exactly like 29.
     */
    public final int action;
    /**
     * The screen every call acts on. It is passed as the first argument to onLetterClick or
     * pressKey, never used directly.
     */
    public final UnlimitedWrite game;

    public UnlimitedWriteClickListener(UnlimitedWrite playTime, int i) {
    this.action = i;
    this.game = playTime;
  }

    @Override
    public final void onClick(View view) {
        UnlimitedWrite unlimitedWrite = game;
        // Each case returns right after its single call, so no branch falls through into the next.
        switch (action) {
            // Slot positions are not action + 1. Actions 0-19 map to 9-28, action 20 maps to 1,
            // and 21-22 map to 29-30; e.g. action 5 is slot 14. Reordering the buttons means
            // updating this table.
            case 0:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 9);
                return;
            case 1:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 10);
                return;
            case 2:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 11);
                return;
            case 3:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 12);
                return;
            case 4:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 13);
                return;
            case 5:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 14);
                return;
            case 6:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 15);
                return;
            case 7:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 16);
                return;
            case 8:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 17);
                return;
            case 9:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 18);
                return;
            case 10:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 19);
                return;
            case 11:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 20);
                return;
            case 12:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 21);
                return;
            case 13:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 22);
                return;
            case 14:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 23);
                return;
            case 15:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 24);
                return;
            case 16:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 25);
                return;
            case 17:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 26);
                return;
            case 18:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 27);
                return;
            case 19:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 28);
                return;
            case 20:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 1);
                return;
            // Once action 20 has taken position 1, the positions continue from 29. Between them,
            // the actions reach position 1 and positions 9 through 30, and no other position can
            // be reached from this listener.
            case 21:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 29);
                return;
            case 22:
                UnlimitedWrite.onLetterClick(unlimitedWrite, 30);
                return;
            // Letter keys are 1-based: action 23 is key 1 and action 28 is key 6.
            case 23:
                // The same game is passed on every key press. Only the key number changes, running
                // from 1 to 7 across actions 23 to 29.
                UnlimitedWrite.pressKey(unlimitedWrite, 1);
                return;
            case 24:
                UnlimitedWrite.pressKey(unlimitedWrite, 2);
                return;
            case 25:
                UnlimitedWrite.pressKey(unlimitedWrite, 3);
                return;
            case 26:
                UnlimitedWrite.pressKey(unlimitedWrite, 4);
                return;
            case 27:
                UnlimitedWrite.pressKey(unlimitedWrite, 5);
                return;
            case 28:
                UnlimitedWrite.pressKey(unlimitedWrite, 6);
                // This is the last explicit key case. Key 7 has no case of its own and is reached
                // only through the default below.
                return;
            // Action 29 and every other unlisted value, including negatives, go to key 7.
            default:
                UnlimitedWrite.pressKey(unlimitedWrite, 7);
        }
    }
}
