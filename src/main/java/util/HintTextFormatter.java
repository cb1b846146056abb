package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.Chronometer;
import android.widget.TextView;

import java.util.List;

/**
 * Small text, time and preference helpers shared by the screens and listeners.
 */
public final class HintTextFormatter {
    private HintTextFormatter() {
    }

    public static void formatHints(StringBuilder sb, int n, String s, TextView tv) {
        sb.append(n);
        sb.append(s);
        tv.setText(sb.toString());
    }

    /** Appends {@code index + offset} and {@code separator}: the "n / total" counters. */
    public static void appendCount(int index, int offset, String separator, StringBuilder sb) {
        sb.append(index + offset);
        sb.append(separator);
    }

    public static void setCount(int n, String s, TextView tv) {
        tv.setText(n + s);
    }

    public static void showTime(long millis, TextView tv) {
        if (tv instanceof Chronometer) {
            ((Chronometer) tv).setBase(SystemClock.elapsedRealtime() - millis);
        } else {
            tv.setText(DateUtils.formatElapsedTime(millis / 1000));
        }
    }

    public static void setText(Context context, int resId, TextView tv) {
        tv.setText(context.getString(resId));
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void addFact(Context context, int resId, List list) {
        list.add(context.getString(resId));
    }
}
