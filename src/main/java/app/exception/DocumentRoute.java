package app.exception;

import androidx.fragment.app.r_2;

/**
 * Final, and also a GroupRoute, so checks for GroupRoute match it.
 */
public final class DocumentRoute extends GroupRoute {

    public DocumentRoute(r_2 fragmentManager, String cause) {
        // Passes both arguments up through GroupRoute without change.
        super(fragmentManager, cause);
    }
}
