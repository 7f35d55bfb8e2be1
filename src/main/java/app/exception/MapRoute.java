/*
 * Final FragmentException subtype that hands its FragmentManager and cause text upward unchanged.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class MapRoute extends FragmentException {

    public MapRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
