/*
 * Final ListRoute subtype that hands its FragmentManager and cause text to ListRoute.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class ImageRoute extends ListRoute {

    public ImageRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
