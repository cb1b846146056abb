package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.OpenWikipedia;
import util.HintTextFormatter;

/**
 * Options of the helps dialog that GuessBrandClickListener action 17 builds. Each paid option
 * checks the balance, subtracts the cost, adds it to hintsUsed and refreshes the hints text; with
 * too few hints it offers the rewarded ad instead.
 */
public final class GuessBrandHintListener implements View.OnClickListener {
    public final int action;
    public final GuessBrandClickListener parent;

    public GuessBrandHintListener(GuessBrandClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        GuessTheBrandCountryWrite screen = parent.screen;
        int[] costs = {0, 0, 1, 3, 4, 5, 4};
        if (action >= 2 && action <= 6) {
            if (screen.hints < costs[action]) {
                GuessTheBrandCountryWrite.showNotEnoughHints(screen);
                return;
            }
            screen.hints -= costs[action];
            screen.hintsUsed += costs[action];
            HintTextFormatter.formatHints(new StringBuilder(), screen.hints, "", screen.hintsView);
        }
        switch (action) {
            case 0:
                screen.startActivity(new Intent(screen, GetHints.class));
                return;
            case 1:
                screen.helpsDialog.dismiss();
                return;
            case 2:
                // Reveal the first letter
                screen.helpsDialog.dismiss();
                GuessTheBrandCountryWrite.onKeyPressed(screen, screen.firstSlot);
                GuessTheBrandCountryWrite.onSlotPressed(screen, screen.answerKeys.get(0));
                return;
            case 3:
                // Reveal the first three letters
                screen.helpsDialog.dismiss();
                for (int i = 0; i < 3; i++) {
                    GuessTheBrandCountryWrite.onKeyPressed(screen, screen.firstSlot + i);
                }
                screen.currentSlot = screen.firstSlot;
                for (int i = 0; i < 3; i++) {
                    GuessTheBrandCountryWrite.onSlotPressed(screen, screen.answerKeys.get(i));
                }
                return;
            case 4:
                // Hide every key that is not part of the answer
                for (int k = 0; k < screen.keys.size(); k++) {
                    if (!screen.answerKeys.contains(screen.keys.get(k))) {
                        screen.keyViews[screen.keys.get(k)].setVisibility(View.INVISIBLE);
                    }
                }
                screen.helpsDialog.dismiss();
                return;
            case 5:
                // Solve: clear the slots, then type the whole answer
                screen.helpsDialog.dismiss();
                screen.clearAnswer();
                for (int i = 0; i < screen.answerKeys.size(); i++) {
                    GuessTheBrandCountryWrite.onSlotPressed(screen, screen.answerKeys.get(i));
                }
                return;
            case 6: {
                screen.helpsDialog.dismiss();
                Intent link = new Intent(screen, OpenWikipedia.class);
                link.putExtra("link", screen.links.get(screen.questionIndex));
                link.putExtra("title", screen.titles.get(screen.questionIndex));
                screen.startActivity(link);
                return;
            }
            default:
                screen.clearAnswer();
                screen.helpsDialog.dismiss();
                return;
        }
    }
}
