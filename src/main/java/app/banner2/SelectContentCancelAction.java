package app.banner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics2.AnalyticsHelper;
import app.analytics2.KeyboardButtonClickEvent;

public final class SelectContentCancelAction implements Function0<Unit> {
    public final BoardPanel owner;

    public SelectContentCancelAction(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final Unit invoke() {
        // The select_content_cancel click event is logged before the selection is closed, so the
        // event is recorded even if closing throws.
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        KeyboardButtonClickEvent keyboardButtonClickEvent = new KeyboardButtonClickEvent("select_content_cancel", null);
        analyticsHelper.getClass();
        AnalyticsHelper.logAnalyticsEvent(keyboardButtonClickEvent, false);
        this.owner.callbacks.onShareSelectionClosed();
        return Unit.INSTANCE;
    }
}
