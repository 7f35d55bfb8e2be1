/*
 * On click, renders the next state carried by item in the fragment; item must be an
 * AuthEvent.ShowError, or the cast throws ClassCastException.
 */
package app.auth;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;
    public final AuthEvent item;

    public ItemClickListener(final SignUpFragment fragment, final AuthEvent item) {
        this.fragment = fragment;
        this.item = item;
    }

    public final void onClick(final View it) {
        this.fragment.renderState(((AuthEvent.ShowError)this.item).getNext());
    }
}
