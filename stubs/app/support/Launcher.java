package app.support;

import android.net.Uri;

/** Stand-in for the ads SDK's link launcher. */
public class Launcher {
    public static void open(String url, Uri uri) {
    }
}
