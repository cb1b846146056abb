/*
 * Button handler for the main screen's rating and feedback dialogs, with the mode choosing the
 * action. Mode 0 opens a follow-up dialog whose yes and no buttons reuse this class with modes 2
 * and 3. Mode 1 sets a flag and asks about feedback, and its yes button reuses mode 4. Mode 2
 * opens the store listing, mode 3 only sets a flag, mode 4 composes a feedback email with device
 * details, and any other mode closes the app.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Array;

import com.soldemex.loqo.quiz.guess.brand.MainActivity;
import com.soldemex.loqo.quiz.guess.brand.R;

public final class MainActivityDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityDialogListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.rate_thanks_title);
                String message = activity.getString(R.string.rate_thanks_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.yes, new MainActivityDialogListener(activity, 2));
                builder.setNegativeButton(R.string.no, new MainActivityDialogListener(activity, 3));
                // The neutral button gets mode 0 of DismissDialogClickListener, which does nothing
                // itself; the dialog still closes through AlertDialog's own button handling.
                DismissDialogClickListener neutralListener = new DismissDialogClickListener(0);
                builder.setNeutralButton(R.string.cancel, neutralListener);
                builder.show();
                return;
            }
            case 1: {
                // The odbio flag is set as soon as this branch runs, before the player answers the
                // feedback question.
                activity.prefs.edit().putBoolean("odbio", true).apply();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.feedback_title);
                String message = activity.getString(R.string.feedback_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.yes, new MainActivityDialogListener(activity, 4));
                // The no button uses DismissDialogClickListener mode 1, which dismisses the dialog
                // explicitly.
                builder.setNegativeButton(R.string.no, new DismissDialogClickListener(1));
                builder.show();
                return;
            }
            case 2:
                try {
                    // The store app link is tried first; if starting it throws, the web link is
                    // tried, and a second failure is only printed.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.brandquiz")));
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.brandquiz")));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // ocenio is set after both attempts, whether or not either link opened.
                activity.prefs.edit().putBoolean("ocenio", true).apply();
                return;
            case 3:
                // Mode 3 stores odbio, the same flag mode 1 sets.
                activity.prefs.edit().putBoolean("odbio", true).apply();
                return;
            case 4: {
                // OS version and model are set before the package lookup and survive a
                // NameNotFoundException; manufacturer and app version stay empty in that case.
                String osVersion = "";
                String manufacturer = "";
                String deviceModel = "";
                String appVersion = "";
                try {
                    osVersion = "" + Build.VERSION.RELEASE;
                    deviceModel = "" + Build.MODEL;
                    PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    String appVersion2 = pInfo.versionName;
                    manufacturer = Build.MANUFACTURER;
                    appVersion = appVersion2;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.setType("text/plain");
                    // The recipient list is a one-element array, because the EMAIL extra takes an
                    // array of addresses.
                    String[] emailTo = (String[]) Array.newInstance(String.class, 1);
                    emailTo[0] = "support@brandquiz.example";
                    emailIntent.putExtra("android.intent.extra.EMAIL", emailTo);
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Android Feedback");
                    emailIntent.putExtra("android.intent.extra.TEXT", "App: BrandQuiz\nOS Version: " + osVersion + "\nDevice Manufacturer: " + manufacturer + "\nDeviceModel: " + deviceModel + "\nApp Version: " + appVersion + "\n\nHow can we do better?\n\n");
                    // The mail goes through a chooser; failures are only printed, and the dialog
                    // is dismissed either way.
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            default:
                // Finishes the activity, then ends the process with exit status 1.
                activity.finish();
                System.exit(1);
                return;
        }
    }
}
