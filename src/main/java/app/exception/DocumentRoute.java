/*
 * Final GroupRoute subtype that forwards a FragmentManager and cause text upward.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class DocumentRoute extends GroupRoute {

    public DocumentRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
