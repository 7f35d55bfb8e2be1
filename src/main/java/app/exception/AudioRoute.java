package app.exception;

import androidx.fragment.app.r_2;

/**
 * Final subclass of FragmentException that adds no state of its own.
 */
public final class AudioRoute extends FragmentException {

    public AudioRoute(r_2 fragmentManager, String cause) {
        // Hands the fragment manager and cause to FragmentException unchanged.
        super(fragmentManager, cause);
    }
}
