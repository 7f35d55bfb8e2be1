/*
 * Click listener that reports a back press to the owning adapter's action listener as onBack.
 */
package app.content.adapter;

import android.view.View;

public final class BoardBackClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;

    public BoardBackClickListener(ContentAdapter2 contentAdapter2) {
        this.owner = contentAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read on each click, so a listener set or cleared later applies; with none set the click
        // is ignored.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onBack();
        }
    }
}
