package app.banner2;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.timing.ComposeHelpersKt;

/**
 * On click, sets the keyboards_update_popup_click preference flag, then asks the panel's callbacks
 * to open the store.
 */
public final class UpdatePopupClickListener implements View.OnClickListener {
    public final BoardPanel owner;

    public UpdatePopupClickListener(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final void onClick(View view) {
        ComposeHelpersKt.logEvent("keyboards_update_popup_click", AnalyticsHelper.INSTANCE, false);
        this.owner.callbacks.onOpenStoreClick();
    }
}
