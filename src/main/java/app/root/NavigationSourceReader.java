/*
 * Reads the UpsellSource parcelable stored under the monetization navigation key, returning null
 * when the Intent has no such extra.
 */
package app.root;

import android.content.Intent;

import app.monetization.UpsellSource;

public final class NavigationSourceReader {
    public static Object getMonetizationSource(Intent intent) {
        return intent.getParcelableExtra("monetization_navigation_source_key", UpsellSource.class);
    }
}
