/*
 * Handles every tappable control of the PlayNoMistakesWrite screen through one class, choosing the
 * action by the mode given at construction. Most modes forward a fixed number to the screen's
 * pressKey or selectSlot. Mode 16 clears the answer, mode 18 tries to open a music app, and mode
 * 17 builds the hint menu dialog. The options in that dialog get PlayDialogClickListener instances
 * that hold this listener. Those instances reach the screen through playNoMistakesScreen and close
 * the menu through the menuDialog stored here.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.soldemex.loqo.quiz.guess.brand.PlayNoMistakesWrite;

public final class PlayNoMistakesMenuListener implements View.OnClickListener {
    /**
     * Modes 0, 2 to 11 and 13 to 15 press letter keys 8 to 21; modes 1, 12 and 19 to 22 select
     * slots 2 to 7; any value not listed selects slot 8.
     */
    public final int mode;
    public final PlayNoMistakesWrite playNoMistakesScreen;

    public PlayNoMistakesMenuListener(PlayNoMistakesWrite playNoMistakesWrite, int mode) {
        this.mode = mode;
        this.playNoMistakesScreen = playNoMistakesWrite;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Key numbers follow from the mode: mode 0 presses 8, modes 2 to 11 press mode
                // plus 7 (2 gives 9, 11 gives 18), and modes 13 to 15 press mode plus 6 (13 gives
                // 19).
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 8);
                return;
            case 1:
                // Slot numbers: mode 1 selects 2, mode 12 selects 3, and modes 19 to 22 select
                // mode minus 15 (19 gives 4, 22 gives 7).
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 2);
                return;
            case 2:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 9);
                return;
            case 3:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 10);
                return;
            case 4:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 11);
                return;
            case 5:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 12);
                return;
            case 6:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 13);
                return;
            case 7:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 14);
                return;
            case 8:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 15);
                return;
            case 9:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 16);
                return;
            case 10:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 17);
                return;
            case 11:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 18);
                return;
            case 12:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 3);
                return;
            case 13:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 19);
                return;
            case 14:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 20);
                return;
            case 15:
                PlayNoMistakesWrite.pressKey(this.playNoMistakesScreen, 21);
                return;
            case 16:
                PlayNoMistakesWrite.clearAnswer(this.playNoMistakesScreen);
                return;
            case 17:
                PlayNoMistakesWrite playNoMistakesWrite = this.playNoMistakesScreen;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playNoMistakesWrite);
                LayoutInflater layoutInflater = playNoMistakesWrite.getLayoutInflater();
                // The layout is inflated with a null root, so its own root layout params are not
                // applied from a parent. The view is then set as the dialog's view.
                View menuView = layoutInflater.inflate(2131558505, null);
                dialogBuilder.setView(menuView);
                RelativeLayout oneLetterOption = (RelativeLayout) menuView.findViewById(2131361857);
                RelativeLayout threeLettersOption = (RelativeLayout) menuView.findViewById(2131361872);
                RelativeLayout removeKeysOption = (RelativeLayout) menuView.findViewById(2131361866);
                RelativeLayout solveOption = (RelativeLayout) menuView.findViewById(2131361869);
                RelativeLayout wikipediaOption = (RelativeLayout) menuView.findViewById(2131361875);
                LinearLayout extraOption = (LinearLayout) menuView.findViewById(2131361877);
                RelativeLayout getHintsOption = (RelativeLayout) menuView.findViewById(2131361852);
                Button doneButton = (Button) menuView.findViewById(2131361795);
                // These numbers must match the cases in PlayDialogClickListener: 0 opens GetHints,
                // 1 closes the menu, 2 reveals one letter, 3 reveals three, 4 hides keys not in
                // the answer, 5 fills the whole answer, 6 opens a link screen, and 7 clears the
                // answer.
                getHintsOption.setOnClickListener(new PlayDialogClickListener(this, 0));
                doneButton.setOnClickListener(new PlayDialogClickListener(this, 1));
                oneLetterOption.setOnClickListener(new PlayDialogClickListener(this, 2));
                threeLettersOption.setOnClickListener(new PlayDialogClickListener(this, 3));
                removeKeysOption.setOnClickListener(new PlayDialogClickListener(this, 4));
                solveOption.setOnClickListener(new PlayDialogClickListener(this, 5));
                wikipediaOption.setOnClickListener(new PlayDialogClickListener(this, 6));
                extraOption.setOnClickListener(new PlayDialogClickListener(this, 7));
                // menuDialog is set before show(), so the dismiss calls in PlayDialogClickListener
                // reach this dialog; each tap in mode 17 builds a new dialog and overwrites the
                // reference.
                this.playNoMistakesScreen.menuDialog = dialogBuilder.create();
                // A colour int of 0 has zero alpha, so the window background is transparent and
                // only the inflated layout draws.
                this.playNoMistakesScreen.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.playNoMistakesScreen.menuDialog.show();
                return;
            case 18:
                try {
                    // If starting the music selector throws, the exception is caught and printed,
                    // so a device without a matching app leaves the screen as it was.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    this.playNoMistakesScreen.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 19:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 4);
                return;
            case 20:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 5);
                return;
            case 21:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 6);
                return;
            case 22:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 7);
                return;
            default:
                PlayNoMistakesWrite.selectSlot(this.playNoMistakesScreen, 8);
                return;
        }
    }
}
