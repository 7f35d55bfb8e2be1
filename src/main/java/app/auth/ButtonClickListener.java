/*
 * On click, sets AuthEvent.Dismiss as the value of the fragment view model's events holder,
 * replacing any previous value.
 */
package app.auth;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public ButtonClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View it) {
        this.fragment.getViewModel().getEvents().setValue(AuthEvent.Dismiss.INSTANCE);
    }
}
