package app.banner2;

import android.view.View;

/**
 * Click listener that asks the host's callbacks to show the free-plan blocker.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PanelHost owner;

    public CloseClickListener(PanelHost panelHost) {
        this.owner = panelHost;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callbacks.showFreePlanBlocker();
    }
}
