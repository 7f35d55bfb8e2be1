/*
 * A click listener that ignores which view was clicked and calls the owning PostMessageFragment's
 * confirmDiscard.
 */
package app.postmessage;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final PostMessageFragment owner;

    public ViewClickListener(PostMessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.confirmDiscard();
    }
}
