/*
 * Exposes clip, flags, source.
 */
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in for AndroidX core's ContentInfoCompat.Compat. */
public interface ContentCompat {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
