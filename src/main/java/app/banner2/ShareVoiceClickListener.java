package app.banner2;

import android.view.View;

import analytics2.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.timing.ComposeHelpersKt;
import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget;

/**
 * Either handles the update popup click of a panel host or forwards the share-voice widget's
 * toggle state and arguments to its share menu callback.
 */
public final class ShareVoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareVoiceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects target to be a BoardPanel. Any other kind expects a
        // ShareVoiceKeyboardWidget. A mismatched target throws ClassCastException on click.
        switch (this.kind) {
            case 0: {
                BoardPanel panelHost = (BoardPanel) this.target;
                // Matches UpdatePopupClickListener: the preference flag is recorded before the
                // store opens.
                ComposeHelpersKt.logEvent("keyboards_update_popup_click", AnalyticsHelper.INSTANCE, false);
                panelHost.callbacks.onOpenStoreClick();
                return;
            }
            default: {
                ShareVoiceKeyboardWidget shareVoiceKeyboardWidget = (ShareVoiceKeyboardWidget) this.target;
                Function4<Boolean, String, String, String, Unit> showShareMenu = shareVoiceKeyboardWidget.getOnShowShareMenu();
                // If no share-menu callback is set, the click does nothing.
                if (showShareMenu != null) {
                    // The toggle is read at click time, so the callback sees the switch's current
                    // position.
                    showShareMenu.invoke(
                        shareVoiceKeyboardWidget.views.checkBox.isChecked(),
                        shareVoiceKeyboardWidget.getSelectedKeyboardId(),
                        shareVoiceKeyboardWidget.getSelectedLangCode(),
                        shareVoiceKeyboardWidget.getSelectedItemName()
                    );
                    return;
                }
                return;
            }
        }
    }
}
