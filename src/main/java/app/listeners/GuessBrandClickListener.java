package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.GuessTheBrandCountryWrite;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * The other half of GuessTheBrandCountryWrite's (and FreePlayWrite's) keys and slots, with the
 * give-up, helps-menu and music buttons. Action 0 presses key 8, 2 to 11 keys 9 to 18, 13 to 15
 * keys 19 to 21; action 1 selects slot 2, 12 slot 3, 19 to 22 slots 4 to 7, any other code slot 8.
 */
public final class GuessBrandClickListener implements View.OnClickListener {
    public final int action;
    public final GuessTheBrandCountryWrite screen;

    public GuessBrandClickListener(GuessTheBrandCountryWrite screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GuessTheBrandCountryWrite.onSlotPressed(screen, 8);
                return;
            case 1:
                GuessTheBrandCountryWrite.onKeyPressed(screen, 2);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                GuessTheBrandCountryWrite.onSlotPressed(screen, action + 7);
                return;
            case 12:
                GuessTheBrandCountryWrite.onKeyPressed(screen, 3);
                return;
            case 13:
            case 14:
            case 15:
                GuessTheBrandCountryWrite.onSlotPressed(screen, action + 6);
                return;
            case 16:
                GuessTheBrandCountryWrite.confirmGiveUp(screen);
                return;
            case 17: {
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                View menuView = screen.getLayoutInflater().inflate(R.layout.hint_menu_write, null);
                builder.setView(menuView);
                RelativeLayout one = menuView.findViewById(R.id.one);
                RelativeLayout three = menuView.findViewById(R.id.three);
                RelativeLayout four = menuView.findViewById(R.id.four);
                RelativeLayout five = menuView.findViewById(R.id.five);
                RelativeLayout wiki = menuView.findViewById(R.id.wiki);
                LinearLayout reset = menuView.findViewById(R.id.reset);
                RelativeLayout hints = menuView.findViewById(R.id.hints);
                Button cancel = menuView.findViewById(R.id.cancel);
                hints.setOnClickListener(new GuessBrandHintListener(this, 0));
                cancel.setOnClickListener(new GuessBrandHintListener(this, 1));
                one.setOnClickListener(new GuessBrandHintListener(this, 2));
                three.setOnClickListener(new GuessBrandHintListener(this, 3));
                four.setOnClickListener(new GuessBrandHintListener(this, 4));
                five.setOnClickListener(new GuessBrandHintListener(this, 5));
                wiki.setOnClickListener(new GuessBrandHintListener(this, 6));
                reset.setOnClickListener(new GuessBrandHintListener(this, 7));
                screen.helpsDialog = builder.create();
                screen.helpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                screen.helpsDialog.show();
                return;
            }
            case 18:
                try {
                    Intent i = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    screen.startActivity(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 19:
            case 20:
            case 21:
            case 22:
                GuessTheBrandCountryWrite.onKeyPressed(screen, action - 15);
                return;
            default:
                GuessTheBrandCountryWrite.onKeyPressed(screen, 8);
                return;
        }
    }
}
