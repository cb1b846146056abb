/*
 * One click listener class serves the controls of an Unlimited game, each instance fixed to one
 * action by its mode. Answer buttons pass their index to selectAnswer. The hints case builds and
 * shows a dialog whose rows each get an UnlimitedHintMenuListener holding this listener, and the
 * fallback tries to open a music app.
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
import com.soldemex.loqo.quiz.guess.brand.Unlimited;

/**
 * Modes 0 to 3 select the answer at that index, mode 4 resumes play, mode 5 opens the hints
 * menu, and any other mode opens a music app.
 */
public final class UnlimitedClickListener implements View.OnClickListener {
    public final int mode;
    public final Unlimited unlimited;

    public UnlimitedClickListener(Unlimited t, int c) {
        this.mode = c;
        this.unlimited = t;
    }

    @Override
    public void onClick(View v) {
        Unlimited u = this.unlimited;

        switch (this.mode) {
            case 0: {
                u.selectAnswer(0);
                return;
            }
            case 1: {
                u.selectAnswer(1);
                return;
            }
            case 2: {
                u.selectAnswer(2);
                return;
            }
            case 3: {
                u.selectAnswer(3);
                return;
            }
            case 4: {
                Unlimited.resumeGame(u);
                return;
            }
            case 5: {
                // The hints menu is built from an inflated layout. Each row gets its own
                // UnlimitedHintMenuListener index, 0 to 5.
                AlertDialog.Builder builder = new AlertDialog.Builder(u);
                // Inflating with a null parent means the root's own layout attributes are not
                // applied here; the dialog supplies the container once the view is set.
                View dialogView = u.getLayoutInflater().inflate(R.layout.privacy_dialog, null);
                builder.setView(dialogView);
                // Rows are found by id in the inflated view. A missing id would make findViewById
                // return null, and the setOnClickListener call below would then throw.
                RelativeLayout removeWrongRow = dialogView.findViewById(R.id.ads);
                RelativeLayout solveRow = dialogView.findViewById(R.id.cookies);
                LinearLayout giveUpRow = dialogView.findViewById(R.id.google_privacy);
                RelativeLayout getHintsRow = dialogView.findViewById(R.id.close);
                RelativeLayout articleRow = dialogView.findViewById(R.id.analytics);
                Button cancelButton = dialogView.findViewById(R.id.accept);
                getHintsRow.setOnClickListener(new UnlimitedHintMenuListener(this, 0));
                removeWrongRow.setOnClickListener(new UnlimitedHintMenuListener(this, 1));
                solveRow.setOnClickListener(new UnlimitedHintMenuListener(this, 2));
                articleRow.setOnClickListener(new UnlimitedHintMenuListener(this, 3));
                giveUpRow.setOnClickListener(new UnlimitedHintMenuListener(this, 4));
                cancelButton.setOnClickListener(new UnlimitedHintMenuListener(this, 5));
                // The dialog is kept in u.hintsDialog, so it stays reachable after this method
                // returns.
                u.hintsDialog = builder.create();
                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog frame. getWindow is called after create, when the window
                // exists.
                u.hintsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                u.hintsDialog.show();
                return;
            }
            default: {
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which starts the music app in
                    // its own task.
                    intent.addFlags(268435456);
                    u.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
