/*
 * Handles clicks on the About screen, with one listener per button told apart by the type code
 * given at construction. A click either closes the screen, opens a store developer page, composes
 * a feedback email, shares a store link or opens a website. Every branch that launches another app
 * catches the exception, so a missing handler only logs a stack trace.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.soldemex.loqo.quiz.guess.brand.About;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * Picks the action in onClick: 0 closes, 1 opens the developer page, 2 composes feedback, 3
     * shares, and any other value, negatives included, opens the website.
     */
    public final int type;
    /**
     * Serves as the context for every launched intent and as the source of versionName in the
     * feedback text.
     */
    public final About activity;

    public AboutClickListener(About activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {

        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                try {
                    // The market scheme is tried first; if no installed app handles it,
                    // startActivity throws and the browser URL below is tried instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=DEVELOPER_ID_PLACEHOLDER")));
                    return;
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+apps")));
                        return;
                    } catch (Exception e2) {
                        // When neither intent resolves, the click has no effect beyond the logged
                        // trace.
                        e2.printStackTrace();
                        return;
                    }
                }
            case 2:
                // Each field starts empty, so if reading the build values throws, the message is
                // still built from whatever was read before the failure.
                String appName = "";
                String osVersion = "";
                String deviceModel = "";
                String deviceManufacturer = "";
                try {
                    appName = appName + "Sampleapp";
                    osVersion = osVersion + Build.VERSION.RELEASE;
                    deviceModel = deviceModel + Build.MODEL;
                    deviceManufacturer = deviceManufacturer + Build.MANUFACTURER;
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@sampleapps.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "Android Feedback");
                    intent.putExtra("android.intent.extra.TEXT", "App: " + appName + "\nOS Version: " + osVersion + "\nDevice Manufacturer: " + deviceManufacturer + "\nDeviceModel: " + deviceModel + "\nApp Version: " + activity.versionName + "\n\nHow can we do better?\n\n");
                    // A chooser lets the user pick the app; a SEND intent with text/plain can also
                    // be taken by apps other than mail clients.
                    activity.startActivity(Intent.createChooser(intent, "Send mail..."));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 3:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    // The shared text is a string resource, a space, then the store listing URL.
                    sendIntent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(2131951755) + " https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER");
                    sendIntent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            default:
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.sampleapps.example")));
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
