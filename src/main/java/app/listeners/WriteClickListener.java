/*
 * Sends taps from the brand-writing screen to one of two static actions on the activity, picked by
 * an index fixed at construction. Indexes 0 to 22 call onKeyPressed with a key number, and 23 to
 * 28, like any other index, call onSlotPressed with a slot number from 1 to 7.
 */
package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;

public final  class WriteClickListener implements View.OnClickListener {
    public final  int index;
    public final GuessTheBrandCountryWrite writer;

    public WriteClickListener(GuessTheBrandCountryWrite guessTheBrandCountryWrite, int n) {

        this.index = n;
        this.writer = guessTheBrandCountryWrite;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 19 pass their index plus 9, so 5 sends key 14 and 19 sends key 28; 20, 21
        // and 22 break the pattern and send 1, 29 and 30.
        switch (this.index) {
            default:
                // Any index not listed, such as 29 or -1, ends here and presses slot 7, so an
                // out-of-range index still triggers a slot press.
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 7);
                return;
            case 28:
                // Indexes 23 to 28 press slot index minus 22: 28 gives slot 6 and 23 gives slot 1.
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 6);
                return;
            case 27:
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 5);
                return;
            case 26:
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 4);
                return;
            case 25:
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 3);
                return;
            case 24:
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 2);
                return;
            case 23:
                GuessTheBrandCountryWrite.onSlotPressed(this.writer, 1);
                return;
            case 22:
                // Key numbers 29 and 30 lie outside the 9 to 28 range used by indexes 0 to 19.
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 30);
                return;
            case 21:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 29);
                return;
            case 20:
                // Index 20 sends key 1, the only key number below 9.
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 1);
                return;
            case 19:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 28);
                return;
            case 18:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 27);
                return;
            case 17:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 26);
                return;
            case 16:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 25);
                return;
            case 15:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 24);
                return;
            case 14:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 23);
                return;
            case 13:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 22);
                return;
            case 12:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 21);
                return;
            case 11:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 20);
                return;
            case 10:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 19);
                return;
            case 9:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 18);
                return;
            case 8:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 17);
                return;
            case 7:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 16);
                return;
            case 6:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 15);
                return;
            case 5:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 14);
                return;
            case 4:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 13);
                return;
            case 3:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 12);
                return;
            case 2:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 11);
                return;
            case 1:
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 10);
                return;
            case 0:
                // The last case has no return; falling out of the switch ends the method the same
                // way.
                GuessTheBrandCountryWrite.onKeyPressed(this.writer, 9);
        }
    }
}
