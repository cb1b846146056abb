/*
 * A Runnable that, when run, installs an exit listener on the held activity's splash screen.
 */
package compat;

import android.app.Activity;

/**
 * Splash screen from API 31 on: the system shows it while the app starts, and it is removed as
 * soon as the first screen is ready.
 */
public final class ApiLevel31 implements Runnable {
    public final Activity activity;

    public ApiLevel31(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The listener removes the splash view at once, so no custom exit animation plays.
        activity.getSplashScreen().setOnExitAnimationListener(splashView -> splashView.remove());
    }
}
