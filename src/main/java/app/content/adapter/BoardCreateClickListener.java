/*
 * Click listener that asks the owning adapter's action listener to create a board via
 * onCreateBoard.
 */
package app.content.adapter;

import android.view.View;

public final class BoardCreateClickListener implements View.OnClickListener {
    public final ContentAdapter2 owner;

    public BoardCreateClickListener(ContentAdapter2 contentAdapter2) {
        this.owner = contentAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is looked up at click time; a null listener turns the click into a no-op.
        BoardActionListener listener = this.owner.actionListener;
        if (listener != null) {
            listener.onCreateBoard();
        }
    }
}
