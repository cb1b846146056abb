package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Click handler for PlayTime. Types 0 to 3 check an answer, 4 opens the exit dialog, 5 opens the
 * hints menu, and any other type opens the music app.
 */
public final class PlayTimeClickListener implements View.OnClickListener {

    public final int type;
    public final PlayTime activity;

    public PlayTimeClickListener(PlayTime activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                activity.checkAnswer(this.type);
                return;
            case 4:
                PlayTime.showExitDialog(this.activity);
                return;
            case 5:
                break;
            default:
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.hint_menu, null);
        builder.setView(dialogView);
        dialogView.findViewById(R.id.hints).setOnClickListener(new PlayTimeOwner(this, 0));
        dialogView.findViewById(R.id.two).setOnClickListener(new PlayTimeOwner(this, 1));
        dialogView.findViewById(R.id.five).setOnClickListener(new PlayTimeOwner(this, 2));
        dialogView.findViewById(R.id.wiki).setOnClickListener(new PlayTimeOwner(this, 3));
        dialogView.findViewById(R.id.reset).setOnClickListener(new PlayTimeOwner(this, 4));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new PlayTimeOwner(this, 5));
        activity.helpsDialog = builder.create();
        activity.helpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.helpsDialog.show();
    }
}
