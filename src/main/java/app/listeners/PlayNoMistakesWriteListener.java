/*
 * Turns taps on the write-mode game screen into one of two static calls on PlayNoMistakesWrite,
 * chosen by the action code fixed at construction. Codes 0–22 call selectSlot and codes 23 and
 * above call pressKey. Codes 0–19 select slots 9 through 28 in order, code 20 selects slot 1, and
 * codes 21–22 carry on with 29 and 30, so slots 2–8 are never chosen here. Key codes 23–28 press
 * keys 1–6. Every other code, including negative ones, presses key 7.
 */
package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;

/**
 * One listener per view, and the int given to the constructor alone decides the call. Changing a
 * view's code therefore changes which slot or key it drives.
 */
public final class PlayNoMistakesWriteListener implements View.OnClickListener {
    public final int action;
    /**
     * The screen is passed as the first argument of every static call rather than being used
     * through instance methods.
     */
    public final PlayNoMistakesWrite screen;

    public PlayNoMistakesWriteListener(PlayNoMistakesWrite playNoMistakesWrite, int i) {
        action = i;
        screen = playNoMistakesWrite;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // For actions 0 to 19 the slot number is the action plus 9. For example, action 0
                // gives slot 9 and action 19 gives slot 28.
                PlayNoMistakesWrite.selectSlot(screen, 9);
                return;
            case 1:
                PlayNoMistakesWrite.selectSlot(screen, 10);
                return;
            case 2:
                PlayNoMistakesWrite.selectSlot(screen, 11);
                return;
            case 3:
                PlayNoMistakesWrite.selectSlot(screen, 12);
                return;
            case 4:
                PlayNoMistakesWrite.selectSlot(screen, 13);
                return;
            case 5:
                PlayNoMistakesWrite.selectSlot(screen, 14);
                return;
            case 6:
                PlayNoMistakesWrite.selectSlot(screen, 15);
                return;
            case 7:
                PlayNoMistakesWrite.selectSlot(screen, 16);
                return;
            case 8:
                PlayNoMistakesWrite.selectSlot(screen, 17);
                return;
            case 9:
                PlayNoMistakesWrite.selectSlot(screen, 18);
                return;
            case 10:
                PlayNoMistakesWrite.selectSlot(screen, 19);
                return;
            case 11:
                PlayNoMistakesWrite.selectSlot(screen, 20);
                return;
            case 12:
                PlayNoMistakesWrite.selectSlot(screen, 21);
                return;
            case 13:
                PlayNoMistakesWrite.selectSlot(screen, 22);
                return;
            case 14:
                PlayNoMistakesWrite.selectSlot(screen, 23);
                return;
            case 15:
                PlayNoMistakesWrite.selectSlot(screen, 24);
                return;
            case 16:
                PlayNoMistakesWrite.selectSlot(screen, 25);
                return;
            case 17:
                PlayNoMistakesWrite.selectSlot(screen, 26);
                return;
            case 18:
                PlayNoMistakesWrite.selectSlot(screen, 27);
                return;
            case 19:
                PlayNoMistakesWrite.selectSlot(screen, 28);
                return;
            case 20:
                // Action 20 breaks the plus-9 pattern and selects slot 1. Numbering then resumes
                // at 29 for action 21, so inserting a new action here must keep both the slot-1
                // mapping and the 29–30 mappings.
                PlayNoMistakesWrite.selectSlot(screen, 1);
                return;
            case 21:
                PlayNoMistakesWrite.selectSlot(screen, 29);
                return;
            case 22:
                PlayNoMistakesWrite.selectSlot(screen, 30);
                return;
            case 23:
                // From here the value is a key number equal to the action minus 22: action 23
                // presses key 1 and action 28 presses key 6.
                PlayNoMistakesWrite.pressKey(screen, 1);
                return;
            case 24:
                PlayNoMistakesWrite.pressKey(screen, 2);
                return;
            case 25:
                PlayNoMistakesWrite.pressKey(screen, 3);
                return;
            case 26:
                PlayNoMistakesWrite.pressKey(screen, 4);
                return;
            case 27:
                PlayNoMistakesWrite.pressKey(screen, 5);
                return;
            case 28:
                PlayNoMistakesWrite.pressKey(screen, 6);
                return;
            default:
                // Every action above 28, or below 0, lands here and presses key 7, so an unknown
                // code still acts as a key press rather than being ignored.
                PlayNoMistakesWrite.pressKey(screen, 7);
                return;
        }
    }
}
