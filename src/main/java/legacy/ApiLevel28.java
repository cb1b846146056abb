/*
 * A Runnable that, when run, switches the held activity to AppTheme.
 */
package legacy;

import android.app.Activity;

import com.soldemex.loqo.quiz.guess.brand.R;

/**
 * Splash screen before API 31: the launch window drawn from the manifest theme gives way to the
 * app theme before the layout is set.
 */
public final class ApiLevel28 implements Runnable {
    public final Activity activity;

    public ApiLevel28(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This must run before the layout is inflated, since a theme set afterwards does not
        // restyle views that already exist.
        activity.setTheme(R.style.AppTheme);
    }
}
