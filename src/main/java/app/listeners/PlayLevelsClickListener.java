/*
 * Handles button clicks during a PlayLevels round. Answer buttons pass their index to checkAnswer,
 * and the hints menu dialog is built here. Each of its six controls gets a
 * PlayLevelsDialogClickListener holding this listener and a control code. The dialog is kept in
 * activity.hintsDialog, where the activity's other code can reach it.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.PlayLevels;

/**
 * Click handler for PlayLevels. Types 0 to 3 check an answer, 4 opens the exit dialog, 5 opens the
 * hints menu, and any other type opens the music app.
 */
public final class PlayLevelsClickListener implements View.OnClickListener {

    public final int type;
    public final PlayLevels activity;

    public PlayLevelsClickListener(PlayLevels activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {

        // Every case except 5 returns, so only case 5 leaves the switch and reaches the dialog
        // code below.
        switch (this.type) {
            case 0:
                activity.checkAnswer(0);
                return;
            case 1:
                activity.checkAnswer(1);
                return;
            case 2:
                activity.checkAnswer(2);
                return;
            case 3:
                activity.checkAnswer(3);
                return;
            case 4:
                PlayLevels.showExitDialog(this.activity);
                return;
            case 5:
                break;
            default:
                try {
                    // Lets the system pick the music app; when none is installed, the exception is
                    // only logged.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent, because AlertDialog supplies its own container once setView is
        // called.
        View dialogView = activity.getLayoutInflater().inflate(2131558503, null);
        builder.setView(dialogView);
        RelativeLayout playPause = (RelativeLayout) dialogView.findViewById(2131361867);
        RelativeLayout hint = (RelativeLayout) dialogView.findViewById(2131361869);
        LinearLayout exit = (LinearLayout) dialogView.findViewById(2131361877);
        RelativeLayout share = (RelativeLayout) dialogView.findViewById(2131361852);
        RelativeLayout back = (RelativeLayout) dialogView.findViewById(2131361875);
        Button OK = (Button) dialogView.findViewById(2131361795);
        // Codes 0 to 5 pick each handler's action; the activity is reachable through this
        // listener's public field.
        share.setOnClickListener(new PlayLevelsDialogClickListener(this, 0));
        playPause.setOnClickListener(new PlayLevelsDialogClickListener(this, 1));
        hint.setOnClickListener(new PlayLevelsDialogClickListener(this, 2));
        back.setOnClickListener(new PlayLevelsDialogClickListener(this, 3));
        exit.setOnClickListener(new PlayLevelsDialogClickListener(this, 4));
        OK.setOnClickListener(new PlayLevelsDialogClickListener(this, 5));
        activity.hintsDialog = builder.create();
        // Color 0 is fully transparent, so the dialog window draws no background of its own behind
        // the inflated layout.
        activity.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.hintsDialog.show();

    }

}
