/*
 * Returns the enum ordinal of the platform's BlendMode.DST_ATOP value.
 */
package app.support;

import android.graphics.BlendMode;

public final class DstAtopBlendHelper {
    public static int getDstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }
}
