package device;

import android.app.UiModeManager;

/** Stand-in for the Open Measurement SDK's holder of the UiModeManager. */
public final class UiModeHolder {
    public static UiModeManager uiModeManager;

    private UiModeHolder() {
    }
}
