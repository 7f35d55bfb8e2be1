/*
 * On click, sets AuthEvent.GoBack as the value of the fragment view model's events holder,
 * replacing any previous value.
 */
package app.auth;

import android.view.View;

public final class TertiaryClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public TertiaryClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View it) {
        this.fragment.getViewModel().getEvents().setValue(AuthEvent.GoBack.INSTANCE);
    }
}
