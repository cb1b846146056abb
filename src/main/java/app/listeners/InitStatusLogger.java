/*
 * Receives the Mobile Ads initialization result and writes its toString text to the error log
 * under the tag "test". Mode 2 logs nothing; every other mode, listed or not, logs the same line.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitStatusLogger implements OnInitializationCompleteListener {
    /**
     * Only the value 2 changes behaviour; any other number, including negative values or values
     * above 18, reaches an identical log call through its own case or the default.
     */
    public final int mode;

    public InitStatusLogger(int mode) {
        this.mode = mode;
    }

    private final void logInitStatus(InitializationStatus initializationStatus) {
    }


    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Prepending the empty string only turns the toString result into the logged message, so
        // the cases differ in nothing but their label.
        switch (mode) {
            case 0:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 1:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 2:
                // Mode 2 breaks out of the switch and the method returns without logging.
                break;
            case 3:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 4:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 5:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 6:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 7:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 8:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 9:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 10:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 11:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 12:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 13:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 14:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 15:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 16:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 17:
                Log.e("test", "" + initializationStatus.toString());
                return;
            case 18:
                Log.e("test", "" + initializationStatus.toString());
                return;
            default:
                Log.e("test", "" + initializationStatus.toString());
                return;
        }
    }
}
