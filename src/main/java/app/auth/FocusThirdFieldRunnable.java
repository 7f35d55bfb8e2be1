/*
 * Moves focus to the password input when run, and does nothing if the fragment's binding is null
 * at that moment.
 */
package app.auth;

import app.binding.AuthFragment;

public final class FocusThirdFieldRunnable implements Runnable {

    public final SignUpFragment fragment;

    public FocusThirdFieldRunnable(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        final AuthFragment binding = fragment.getBinding();
        if (binding != null) {
            binding.etPassword.requestFocus();
        }
    }
}
