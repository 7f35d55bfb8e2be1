package app.banner2;

import android.view.View;

/**
 * Click listener that asks the owning panel's callbacks to create a board.
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final BoardPanel owner;

    public PrimaryClickListener(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callbacks.onCreateBoardClick();
    }
}
