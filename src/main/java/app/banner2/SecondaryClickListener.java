package app.banner2;

import android.view.View;

/**
 * Same behaviour as PrimaryClickListener: creates a board through the panel's
 * callbacks.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final BoardPanel owner;

    public SecondaryClickListener(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callbacks.onCreateBoardClick();
    }
}
