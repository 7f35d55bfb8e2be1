/*
 * Static helpers that return the ordinal of BlendMode.SRC_ATOP and create a fresh
 * WindowInsets.Builder.
 */
package app.support;

import android.graphics.BlendMode;
import android.view.WindowInsets;

public final class BlendModeHelper {

    public static int getSrcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
