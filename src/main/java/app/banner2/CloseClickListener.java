package app.banner2;

import android.view.View;

/**
 * Click listener that asks the panel's callbacks to create a board.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BoardPanel owner;

    public CloseClickListener(BoardPanel panelHost) {
        this.owner = panelHost;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callbacks.onCreateBoardClick();
    }
}
