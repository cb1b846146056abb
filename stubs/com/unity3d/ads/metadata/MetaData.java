package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Ads' MetaData: values set on an instance take effect when it is committed,
 * and committed values can be read back.
 */
public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
    }

    /**
     * Unity Ads' MetaData has no such reader; here a commit only copies values into a static map
     * shared by all instances.
     */
    public static Object getCommitted(String key) {
        synchronized (committed) {
            return committed.get(key);
        }
    }
}
