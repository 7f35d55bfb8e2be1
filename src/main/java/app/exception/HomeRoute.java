package app.exception;

import androidx.fragment.app.r_2;

/**
 * Final, and also a GroupRoute, so checks for GroupRoute match it.
 */
public final class HomeRoute extends GroupRoute {

    public HomeRoute(r_2 fragmentManager, String cause) {
        // Passes both arguments up through GroupRoute without change.
        super(fragmentManager, cause);
    }
}
