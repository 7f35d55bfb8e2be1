/*
 * Upgrade-click handler that logs UpgradeClickEvent.upgradeClick locally through AnalyticsHelper
 * and then calls the captured two-argument callback with EditorAction.PaywallPageBannerPreview and
 * null.
 */
package app.pages;

import analytics2.AnalyticsHelper;
import app.analytics2.UpgradeClickEvent;
import app.paywall.editor.EditorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetAction implements Function0 {

    public final PagesViewModel editor;

    public final Function2 callback;

    public ResetAction(PagesViewModel editor, Function2 callback) {
        this.editor = editor;
        this.callback = callback;
    }

    @Override
        public final Object invoke() {
        // Only dereferences the view model, so a null editor throws here, before the event is
        // logged.
        editor.getClass();
        AnalyticsHelper.INSTANCE.logEventLocal(UpgradeClickEvent.upgradeClick);
        EditorAction.PaywallPageBannerPreview result = EditorAction.PaywallPageBannerPreview.INSTANCE;
        callback.invoke(result, null);
        return Unit.INSTANCE;
    }
}
