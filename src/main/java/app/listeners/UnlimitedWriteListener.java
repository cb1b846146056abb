/*
 * Handles taps on the UnlimitedWrite screen, each instance fixed by its action code to one
 * behaviour. Most codes forward to the activity's static pressKey with keys 8–21, or to
 * onLetterClick with slots 2–8. Code 16 resets the answer, code 18 opens a music app, and code 17
 * builds the helps dialog. That dialog's views get UnlimitedWriteButtonListener instances wrapping
 * this listener. The created dialog is stored in screen.helpsDialog, which those child listeners
 * later dismiss.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.soldemex.loqo.quiz.guess.brand.R;
import com.soldemex.loqo.quiz.guess.brand.UnlimitedWrite;

/**
 * Unmatched codes, including anything above 22 or below 0, fall to default and call onLetterClick
 * with slot 8.
 */
public final class UnlimitedWriteListener implements View.OnClickListener {
    public final int action;
    public final UnlimitedWrite screen;

    public UnlimitedWriteListener(UnlimitedWrite unlimitedWrite, int i) {
        action = i;
        screen = unlimitedWrite;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Key numbers here start at 8: action 0 presses key 8, and actions 2–11 press keys
                // 9–18. Action 1 belongs to a slot.
                UnlimitedWrite.pressKey(screen, 8);
                return;
            case 1:
                // onLetterClick takes a slot number, the same kind of value
                // UnlimitedWriteButtonListener passes from currentSlot.
                UnlimitedWrite.onLetterClick(screen, 2);
                return;
            case 2:
                UnlimitedWrite.pressKey(screen, 9);
                return;
            case 3:
                UnlimitedWrite.pressKey(screen, 10);
                return;
            case 4:
                UnlimitedWrite.pressKey(screen, 11);
                return;
            case 5:
                UnlimitedWrite.pressKey(screen, 12);
                return;
            case 6:
                UnlimitedWrite.pressKey(screen, 13);
                return;
            case 7:
                UnlimitedWrite.pressKey(screen, 14);
                return;
            case 8:
                UnlimitedWrite.pressKey(screen, 15);
                return;
            case 9:
                UnlimitedWrite.pressKey(screen, 16);
                return;
            case 10:
                UnlimitedWrite.pressKey(screen, 17);
                return;
            case 11:
                UnlimitedWrite.pressKey(screen, 18);
                return;
            case 12:
                UnlimitedWrite.onLetterClick(screen, 3);
                return;
            case 13:
                // Actions 13–15 press keys 19–21, after action 12 has gone to slot 3.
                UnlimitedWrite.pressKey(screen, 19);
                return;
            case 14:
                UnlimitedWrite.pressKey(screen, 20);
                return;
            case 15:
                UnlimitedWrite.pressKey(screen, 21);
                return;
            case 16:
                UnlimitedWrite.resetAnswer(screen);
                return;
            case 17:
                // Build and show the helps dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                View inflate = screen.getLayoutInflater().inflate(2131558505, null);
                builder.setView(inflate);
                // Every id looked up here must exist in the inflated layout, or findViewById
                // returns null and the setOnClickListener call below throws.
                RelativeLayout one = inflate.findViewById(R.id.one);
                RelativeLayout three = inflate.findViewById(R.id.three);
                RelativeLayout four = inflate.findViewById(R.id.four);
                RelativeLayout five = inflate.findViewById(R.id.five);
                RelativeLayout wiki = inflate.findViewById(R.id.wiki);
                LinearLayout reset = inflate.findViewById(R.id.reset);
                RelativeLayout hints = inflate.findViewById(R.id.hints);
                Button cancel = inflate.findViewById(R.id.cancel);
                // Each child listener gets this as parent and a code 0–7 that must stay in step
                // with the cases of UnlimitedWriteButtonListener.
                hints.setOnClickListener(new UnlimitedWriteButtonListener(this, 0));
                cancel.setOnClickListener(new UnlimitedWriteButtonListener(this, 1));
                one.setOnClickListener(new UnlimitedWriteButtonListener(this, 2));
                three.setOnClickListener(new UnlimitedWriteButtonListener(this, 3));
                four.setOnClickListener(new UnlimitedWriteButtonListener(this, 4));
                five.setOnClickListener(new UnlimitedWriteButtonListener(this, 5));
                wiki.setOnClickListener(new UnlimitedWriteButtonListener(this, 6));
                reset.setOnClickListener(new UnlimitedWriteButtonListener(this, 7));
                // A new dialog replaces screen.helpsDialog on every tap. The child listeners read
                // the field when clicked, so they dismiss whichever dialog was created last.
                screen.helpsDialog = builder.create();
                screen.helpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                screen.helpsDialog.show();
                return;
            case 18:
                try {
                    // Builds a selector intent for the main activity of an app in the music
                    // category, and FLAG_ACTIVITY_NEW_TASK starts it in its own task. If no app
                    // can handle it, startActivity throws; the catch prints the trace, so the tap
                    // has no other effect.
                    Intent i = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    screen.startActivity(i);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 19:
                UnlimitedWrite.onLetterClick(screen, 4);
                return;
            case 20:
                UnlimitedWrite.onLetterClick(screen, 5);
                return;
            case 21:
                UnlimitedWrite.onLetterClick(screen, 6);
                return;
            case 22:
                UnlimitedWrite.onLetterClick(screen, 7);
                return;
            default:
                // Action 23 and any higher code select slot 8, continuing the 4–7 run of actions
                // 19–22.
                UnlimitedWrite.onLetterClick(screen, 8);
                return;
        }
    }
}
