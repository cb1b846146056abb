/*
 * Routes taps on the football-logos quiz screen to the activity by mode. Modes 0 to 3 pass their
 * answer index to selectAnswer, mode 4 gives up, mode 5 builds the hints popup, and any other mode
 * starts an outside app. The popup view holds five tappable areas. Each is wired to a
 * FootballLogosPopupClickListener that keeps this listener as its parent so it can reach the
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class FootballLogosViewClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayQuestionsFootballLogos activity;

    public FootballLogosViewClickListener(PlayQuestionsFootballLogos activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.selectAnswer(0);
                return;
            case 1:
                this.activity.selectAnswer(1);
                return;
            case 2:
                this.activity.selectAnswer(2);
                return;
            case 3:
                this.activity.selectAnswer(3);
                return;
            case 4:
                PlayQuestionsFootballLogos.giveUp(this.activity);
                return;
            case 5:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View customView = this.activity.getLayoutInflater().inflate(R.layout.hints_dialog, null);
                builder.setView(customView);
                RelativeLayout hint1 = (RelativeLayout) customView.findViewById(R.id.hint1);
                RelativeLayout hint2 = (RelativeLayout) customView.findViewById(R.id.hint2);
                LinearLayout giveup = (LinearLayout) customView.findViewById(R.id.giveup);
                RelativeLayout showAd = (RelativeLayout) customView.findViewById(R.id.showAd);
                Button cancel = (Button) customView.findViewById(R.id.cancel);
                // The mode numbers map areas to actions in FootballLogosPopupClickListener: 0 is
                // the ad area that opens GetHints, 1 and 2 are the two hints, 3 gives up and 4
                // cancels.
                showAd.setOnClickListener(new FootballLogosPopupClickListener(this, 0));
                hint1.setOnClickListener(new FootballLogosPopupClickListener(this, 1));
                hint2.setOnClickListener(new FootballLogosPopupClickListener(this, 2));
                giveup.setOnClickListener(new FootballLogosPopupClickListener(this, 3));
                cancel.setOnClickListener(new FootballLogosPopupClickListener(this, 4));
                // The dialog is stored on the activity before it is shown, so the popup listeners
                // can dismiss it through activity.dialog.
                this.activity.dialog = builder.create();
                // A ColorDrawable with color 0 makes the window background fully transparent, so
                // only the inflated layout is drawn.
                this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.activity.dialog.show();
                return;
            default:
                // Opens the device's default music app
                try {
                    // The selector intent picks the app registered for the music category; any
                    // failure, such as no matching app, is only printed.
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
