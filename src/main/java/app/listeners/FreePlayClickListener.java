/*
 * Dispatches clicks on the FreePlay screen by the mode fixed at construction. Modes 0 to 3 forward
 * their own number to chooseOption, mode 4 calls showExitDialog, and mode 5 builds and shows a
 * hints dialog whose six controls get FreePlayClickListener2 listeners. Any other mode tries to
 * open a music app. The hints dialog is stored in the screen's hintsDialog field.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.FreePlay;

public final class FreePlayClickListener implements View.OnClickListener {
    /**
     * One instance serves one button; the mode picks the branch below and never changes after
     * construction.
     */
    public final int mode;
    public final FreePlay freePlayScreen;

    public FreePlayClickListener(FreePlay freePlay, int mode) {
        this.mode = mode;
        this.freePlayScreen = freePlay;
    }

    @Override
    public final void onClick(View view) {
        FreePlay freePlay = this.freePlayScreen;
        switch (mode) {
            case 0: {
                int i = FreePlay.choiceMode;
                // The option index equals the mode, so mode 2 ends in chooseOption(2).
                freePlay.chooseOption(0);
                return;
            }
            case 1: {
                int i = FreePlay.choiceMode;
                freePlay.chooseOption(1);
                return;
            }
            case 2: {
                int i = FreePlay.choiceMode;
                freePlay.chooseOption(2);
                return;
            }
            case 3: {
                int i = FreePlay.choiceMode;
                freePlay.chooseOption(3);
                return;
            }
            case 4:
                FreePlay.showExitDialog(freePlay);
                return;
            case 5:
                // freePlay is both the dialog's context and the source of the layout inflater.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(freePlay);
                LayoutInflater layoutInflater = freePlay.getLayoutInflater();
                // The layout is inflated with a null root, then set as the dialog's view.
                View menuView = layoutInflater.inflate(2131558503, null);
                dialogBuilder.setView(menuView);
                RelativeLayout firstOption = (RelativeLayout) menuView.findViewById(2131361867);
                RelativeLayout secondOption = (RelativeLayout) menuView.findViewById(2131361869);
                LinearLayout rowOption = (LinearLayout) menuView.findViewById(2131361877);
                RelativeLayout freeOption = (RelativeLayout) menuView.findViewById(2131361852);
                RelativeLayout thirdOption = (RelativeLayout) menuView.findViewById(2131361875);
                Button doneButton = (Button) menuView.findViewById(2131361795);
                // Each control gets a new listener holding this instance and an index from 0 to 5;
                // the index is bound here, so swapping these lines changes which control runs
                // which action.
                freeOption.setOnClickListener(new FreePlayClickListener2( this,  0));
                firstOption.setOnClickListener(new FreePlayClickListener2( this,  1));
                secondOption.setOnClickListener(new FreePlayClickListener2( this,  2));
                thirdOption.setOnClickListener(new FreePlayClickListener2( this,  3));
                rowOption.setOnClickListener(new FreePlayClickListener2( this,  4));
                doneButton.setOnClickListener(new FreePlayClickListener2( this,  5));
                // Assigned before show(), so hintsDialog is set by the time any option can be
                // clicked.
                freePlay.hintsDialog = dialogBuilder.create();
                // A transparent window background leaves only the inflated layout visible around
                // the dialog content.
                freePlay.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                freePlay.hintsDialog.show();
                return;
            default:
                try {
                    // The selector intent asks for the main activity of an app in the music
                    // category; if starting it throws, for example when no such app is installed,
                    // the stack trace is printed and the click ends with no other effect.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    freePlay.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
