package app.exception;

import androidx.fragment.app.r_2;

/**
 * Final, and also a ListRoute, so checks for ListRoute match it.
 */
public final class EmailRoute extends ListRoute {

    public EmailRoute(r_2 fragmentManager, String cause) {
        // Passes both arguments up through ListRoute without change.
        super(fragmentManager, cause);
    }
}
