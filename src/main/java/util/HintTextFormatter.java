/*
 * Stateless static helpers that write counts, elapsed times and strings into TextViews, save a
 * long preference and collect string resources into a list.
 */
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

    /**
     * The builder is appended to, not cleared, so a reused builder keeps its earlier text as a
     * prefix; count 3 with suffix " hints" on an empty builder shows "3 hints".
     */
    public static void formatHints(StringBuilder builder, int count, String suffix, TextView view) {
        builder.append(count);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Appends {@code index + offset} and {@code separator}: the "n / total" counters. */
    public static void appendCount(int index, int offset, String separator, StringBuilder builder) {
        builder.append(index + offset);
        builder.append(separator);
    }

    public static void setCount(int count, String suffix, TextView view) {
        view.setText(count + suffix);
    }

    public static void showTime(long millis, TextView view) {
        // A Chronometer measures from its base, so a base set millis in the past makes it show
        // millis as already elapsed.
        if (view instanceof Chronometer) {
            ((Chronometer) view).setBase(SystemClock.elapsedRealtime() - millis);
        } else {
            // Other views get fixed text: 125000 ms is 125 seconds, which formats as 02:05.
            view.setText(DateUtils.formatElapsedTime(millis / 1000));
        }
    }

    public static void setText(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void addFact(Context context, int resId, List list) {
        list.add(context.getString(resId));
    }
}
