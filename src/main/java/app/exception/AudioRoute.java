/*
 * Final FragmentException subtype that forwards a FragmentManager and cause text upward.
 */
package app.exception;



import androidx.fragment.app.FragmentManager;

public final class AudioRoute extends FragmentException {

    public AudioRoute(FragmentManager fragmentManager, String cause) {
        super(fragmentManager, cause);
    }
}
