/*
 * Routes clicks on the PlayLevelsWrite screen by an action code fixed at construction, so each
 * button gets its own LevelsClickListener instance. Most codes pass a fixed index to the static
 * PlayLevelsWrite.onKeyClick or onLetterClick. Code 16 asks the activity to confirm giving up, and
 * code 18 opens a music app. Code 17 builds the hints dialog and hands each of its rows a
 * PlayLevelsWriteHintMenuListener that holds this listener.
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

import com.soldemex.loqo.quiz.guess.brand.PlayLevelsWrite;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class LevelsClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so an instance always takes the same branch
     * of onClick.
     */
    public final int action;
    /**
     * Every branch acts on this activity: it is passed to the static helpers and is also the
     * Context for the dialog and the started activity.
     */
    public final PlayLevelsWrite playLevels;

    public LevelsClickListener(PlayLevelsWrite playLevels, int i) {
        this.action = i;
        this.playLevels = playLevels;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The index sent is not the action code itself. For example, action 2 sends key 9 and
        // action 12 sends letter 3, so a new button needs both a new code and the index it maps
        // to.
        switch (this.action) {
            case 0:
                PlayLevelsWrite.onKeyClick(this.playLevels, 8);
                return;
            case 1:
                PlayLevelsWrite.onLetterClick(this.playLevels, 2);
                return;
            case 2:
                PlayLevelsWrite.onKeyClick(this.playLevels, 9);
                return;
            case 3:
                PlayLevelsWrite.onKeyClick(this.playLevels, 10);
                return;
            case 4:
                PlayLevelsWrite.onKeyClick(this.playLevels, 11);
                return;
            case 5:
                PlayLevelsWrite.onKeyClick(this.playLevels, 12);
                return;
            case 6:
                PlayLevelsWrite.onKeyClick(this.playLevels, 13);
                return;
            case 7:
                PlayLevelsWrite.onKeyClick(this.playLevels, 14);
                return;
            case 8:
                PlayLevelsWrite.onKeyClick(this.playLevels, 15);
                return;
            case 9:
                PlayLevelsWrite.onKeyClick(this.playLevels, 16);
                return;
            case 10:
                PlayLevelsWrite.onKeyClick(this.playLevels, 17);
                return;
            case 11:
                PlayLevelsWrite.onKeyClick(this.playLevels, 18);
                return;
            case 12:
                PlayLevelsWrite.onLetterClick(this.playLevels, 3);
                return;
            case 13:
                PlayLevelsWrite.onKeyClick(this.playLevels, 19);
                return;
            case 14:
                PlayLevelsWrite.onKeyClick(this.playLevels, 20);
                return;
            case 15:
                PlayLevelsWrite.onKeyClick(this.playLevels, 21);
                return;
            case 16:
                PlayLevelsWrite.confirmGiveUp(this.playLevels);
                return;
            case 17:
                // Shows the hints dialog
                PlayLevelsWrite playLevelsWrite = this.playLevels;
                // A new builder and view are made on every click, so nothing from an earlier
                // dialog is reused.
                AlertDialog.Builder builder = new AlertDialog.Builder(playLevelsWrite);
                View dialogView = playLevelsWrite.getLayoutInflater().inflate(R.layout.dialog_store, null);
                builder.setView(dialogView);
                RelativeLayout oneLetterRow = (RelativeLayout) dialogView.findViewById(R.id.dialogStoreRemAds);
                RelativeLayout threeLettersRow = (RelativeLayout) dialogView.findViewById(R.id.dialogStoreHelp);
                RelativeLayout removeKeysRow = (RelativeLayout) dialogView.findViewById(R.id.dialogStoreHelpFifty);
                RelativeLayout solveRow = (RelativeLayout) dialogView.findViewById(R.id.dialogStoreHelpTwo);
                RelativeLayout articleRow = (RelativeLayout) dialogView.findViewById(R.id.dialogStorePrem);
                LinearLayout giveUpRow = (LinearLayout) dialogView.findViewById(R.id.dialogStoreGoogleSignIn);
                RelativeLayout getHintsRow = (RelativeLayout) dialogView.findViewById(R.id.dialogRate);
                Button cancelButton = (Button) dialogView.findViewById(R.id.dialogStoreC);
                // Each hint row gets its own PlayLevelsWriteHintMenuListener built from this listener.
                // Codes 0–7 here must stay in step with that class's switch.
                getHintsRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 0));
                cancelButton.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 1));
                oneLetterRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 2));
                threeLettersRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 3));
                removeKeysRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 4));
                solveRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 5));
                articleRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 6));
                giveUpRow.setOnClickListener(new PlayLevelsWriteHintMenuListener(this, 7));
                // The new dialog is stored on the activity and overwrites any earlier reference,
                // so code holding the activity can reach the dialog now shown.
                playLevelsWrite.hintsDialog = builder.create();
                // The transparent window background lets the inflated layout's own drawing show
                // instead of the default dialog panel. It follows create() because the dialog's
                // window is set up there.
                playLevelsWrite.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playLevelsWrite.hintsDialog.show();
                return;
            case 18:
                // Opens the default music app
                try {
                    // makeMainSelectorActivity builds an ACTION_MAIN intent whose selector carries
                    // the APP_MUSIC category, so the system picks the device's music app rather
                    // than a named component.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the music app starts in its
                    // own task.
                    intent.addFlags(268435456);
                    this.playLevels.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                PlayLevelsWrite.onLetterClick(this.playLevels, 4);
                return;
            case 20:
                PlayLevelsWrite.onLetterClick(this.playLevels, 5);
                return;
            case 21:
                PlayLevelsWrite.onLetterClick(this.playLevels, 6);
                return;
            case 22:
                PlayLevelsWrite.onLetterClick(this.playLevels, 7);
                return;
            // Catches action 23 and any other code outside 0 to 22, and each of them sends letter
            // index 8.
            default:
                PlayLevelsWrite.onLetterClick(this.playLevels, 8);
                return;
        }
    }
}
