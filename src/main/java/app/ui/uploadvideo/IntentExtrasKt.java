/*
 * Reads the content_navigation_source extra as a BoardMessage, returning null when the intent
 * lacks it.
 */
package app.ui.uploadvideo;

import android.content.Intent;

public final class IntentExtrasKt {
    public static Object getNavigationSource(Intent intent) {
        return intent.getParcelableExtra("content_navigation_source", app.galvonex.BoardMessage.class);
    }
}
