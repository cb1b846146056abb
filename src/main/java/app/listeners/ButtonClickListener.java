/*
 * Routes taps on the FreePlayWrite screen's keys and option buttons to that screen's static
 * handlers. Each button gets its own listener instance with a fixed index. Indices 0 to 22 call
 * onKeyClicked, and every other index calls onOptionClicked, each passing the code the screen
 * expects.
 */
package app.listeners;

import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.FreePlayWrite;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Position of the button this listener was attached for. onClick translates it into a key or
     * option code and never passes it on directly.
     */
    public final int index;

    /**
     * Screen whose static handlers receive the translated code. The listener holds it for as long
     * as the listener itself is attached.
     */
    public final FreePlayWrite activity;

    public ButtonClickListener(FreePlayWrite activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index and key code differ. Indices 0 to 19 send codes 9 to 28 (index plus 9), index 20
        // sends code 1, and indices 21 and 22 send 29 and 30. For example, index 5 sends key code
        // 14.
        switch (index) {
            case 0:
                FreePlayWrite.onKeyClicked(activity, 9);
                return;
            case 1:
                FreePlayWrite.onKeyClicked(activity, 10);
                return;
            case 2:
                FreePlayWrite.onKeyClicked(activity, 11);
                return;
            case 3:
                FreePlayWrite.onKeyClicked(activity, 12);
                return;
            case 4:
                FreePlayWrite.onKeyClicked(activity, 13);
                return;
            case 5:
                FreePlayWrite.onKeyClicked(activity, 14);
                return;
            case 6:
                FreePlayWrite.onKeyClicked(activity, 15);
                return;
            case 7:
                FreePlayWrite.onKeyClicked(activity, 16);
                return;
            case 8:
                FreePlayWrite.onKeyClicked(activity, 17);
                return;
            case 9:
                FreePlayWrite.onKeyClicked(activity, 18);
                return;
            case 10:
                FreePlayWrite.onKeyClicked(activity, 19);
                return;
            case 11:
                FreePlayWrite.onKeyClicked(activity, 20);
                return;
            case 12:
                FreePlayWrite.onKeyClicked(activity, 21);
                return;
            case 13:
                FreePlayWrite.onKeyClicked(activity, 22);
                return;
            case 14:
                FreePlayWrite.onKeyClicked(activity, 23);
                return;
            case 15:
                FreePlayWrite.onKeyClicked(activity, 24);
                return;
            case 16:
                FreePlayWrite.onKeyClicked(activity, 25);
                return;
            case 17:
                FreePlayWrite.onKeyClicked(activity, 26);
                return;
            case 18:
                FreePlayWrite.onKeyClicked(activity, 27);
                return;
            case 19:
                FreePlayWrite.onKeyClicked(activity, 28);
                return;
            case 20:
                FreePlayWrite.onKeyClicked(activity, 1);
                return;
            case 21:
                FreePlayWrite.onKeyClicked(activity, 29);
                return;
            case 22:
                FreePlayWrite.onKeyClicked(activity, 30);
                return;
            // Indices 23 to 28 send option codes 1 to 6, which is the index minus 22. For example,
            // index 25 sends option 3.
            case 23:
                FreePlayWrite.onOptionClicked(activity, 1);
                return;
            case 24:
                FreePlayWrite.onOptionClicked(activity, 2);
                return;
            case 25:
                FreePlayWrite.onOptionClicked(activity, 3);
                return;
            case 26:
                FreePlayWrite.onOptionClicked(activity, 4);
                return;
            case 27:
                FreePlayWrite.onOptionClicked(activity, 5);
                return;
            case 28:
                FreePlayWrite.onOptionClicked(activity, 6);
                return;
            // Every index from 29 upward, and any negative index, sends option code 7.
            default:
                FreePlayWrite.onOptionClicked(activity, 7);
                return;
        }
    }
}
