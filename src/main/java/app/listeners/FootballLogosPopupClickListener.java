package app.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.GetHints;
import com.soldemex.loqo.quiz.guess.brand.PlayQuestionsFootballLogos;
import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Handles buttons inside the hints dialog: mode 0 opens GetHints, 1 and 2 are the two hint
 * options, 3 gives up, any other mode cancels.
 */
public final class FootballLogosPopupClickListener implements View.OnClickListener {
    public final int mode;
    public final FootballLogosViewClickListener parent;

    public FootballLogosPopupClickListener(FootballLogosViewClickListener parentListener, int i) {
        this.mode = i;
        this.parent = parentListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // This mode leaves the hints dialog open.
                this.parent.activity.startActivity(new Intent(this.parent.activity, GetHints.class));
                return;
            case 1:
                PlayQuestionsFootballLogos activity = this.parent.activity;
                // With at least 2 hints a confirmation dialog appears first; with fewer, useHint
                // runs at once without asking.
                if (activity.hints >= 2) {
                    H.h builder = new H.h(activity);
                    f.d_2 params = (f.d_2) builder.b;
                    params.c = 2131755373;
                    builder.q(R.string.warning);
                    params.g = this.parent.activity.getString(2131951782);
                    builder.o(R.string.cancel, null);
                    builder.p(R.string.ok, new DialogOptionListener(this, 17));
                    builder.r();
                } else {
                    PlayQuestionsFootballLogos.useHint(activity);
                }
                // The hints dialog closes whether or not a confirmation was shown.
                this.parent.activity.dialog.dismiss();
                return;
            case 2:
                PlayQuestionsFootballLogos activity2 = this.parent.activity;
                // Same pattern, with a threshold of 5 hints.
                if (activity2.hints >= 5) {
                    H.h builder2 = new H.h(activity2);
                    f.d_2 params2 = (f.d_2) builder2.b;
                    params2.c = 2131755373;
                    builder2.q(R.string.warning);
                    params2.g = this.parent.activity.getString(2131951782);
                    builder2.o(R.string.cancel, null);
                    builder2.p(R.string.ok, new DialogOptionListener(this, 18));
                    builder2.r();
                } else {
                    PlayQuestionsFootballLogos.useHint(activity2);
                }
                this.parent.activity.dialog.dismiss();
                return;
            case 3:
                PlayQuestionsFootballLogos.giveUp(this.parent.activity);
                this.parent.activity.dialog.dismiss();
                return;
            default:
                this.parent.activity.dialog.dismiss();
                return;
        }
    }
}
