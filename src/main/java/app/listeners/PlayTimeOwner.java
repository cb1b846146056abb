package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import com.soldemex.loqo.quiz.guess.brand.PlayTime;
import com.soldemex.loqo.quiz.guess.brand.R;

import util.HintTextFormatter;

/**
 * Click handler for the options of the PlayTime hints menu: 0 more hints, 1 remove a wrong answer
 * (2 hints, DialogOptionListener 19), 2 answer (5 hints, DialogOptionListener 20), 3 the answer's
 * article (4 hints), 4 the exit dialog, any other code closes the menu.
 */
public final class PlayTimeOwner implements View.OnClickListener {
    public final int action;
    public final PlayTimeClickListener holder;

    public PlayTimeOwner(PlayTimeClickListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayTime game = holder.activity;
        switch (action) {
            case 0:
                game.startActivity(new Intent(game, GetHints.class));
                return;
            case 1:
            case 2:
                if (game.hints >= (action == 1 ? 2 : 5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(game);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(game.getString(R.string.hint_confirm));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok, new DialogOptionListener(this, action == 1 ? 19 : 20));
                    builder.show();
                } else {
                    PlayTime.showNotEnoughHints(game);
                }
                game.helpsDialog.dismiss();
                return;
            case 3:
                if (game.hints >= 4) {
                    game.hints -= 4;
                    game.hintsUsed += 4;
                    HintTextFormatter.formatHints(new StringBuilder(), game.hints, "", game.hintsView);
                    game.helpsDialog.dismiss();
                    Intent intent = new Intent(game, OpenWikipedia.class);
                    intent.putExtra("link", game.wikiUrls.get(game.currentIndex));
                    intent.putExtra("title", game.answerNames.get(game.currentIndex));
                    game.startActivity(intent);
                } else {
                    PlayTime.showNotEnoughHints(game);
                }
                return;
            case 4:
                PlayTime.showExitDialog(game);
                game.helpsDialog.dismiss();
                return;
            default:
                game.helpsDialog.dismiss();
                return;
        }
    }
}
