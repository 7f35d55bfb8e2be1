/*
 * Reads the BoardMessage parcelable stored under the content navigation source key of a bundle,
 * returning null when it is absent.
 */
package imagepreview;

import android.os.Bundle;

import app.galvonex.BoardMessage;

public final class NavigationSourceArgs {
    public static Object getNavigationSource(Bundle bundle) {
        return bundle.getParcelable("content_navigation_source", BoardMessage.class);
    }
}
