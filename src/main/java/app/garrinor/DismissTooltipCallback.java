/*
 * Dismisses the messages tooltip. invoke logs a tooltip-dismissed analytics event, records in the
 * prefs repository that the tooltip was displayed, then pushes PostMessageBannerClosedContinuation
 * into the view model's UI state.
 */
package app.garrinor;

import analytics2.AnalyticsHelper;
import app.analytics2.UpdateFeatureTooltipEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissTooltipCallback implements Function0 {
    public final FolderFragment host;

    public DismissTooltipCallback(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        CalvoRiaViewModel viewModel = this.host.getViewModel();
        // The getClass() result is discarded; the call throws NullPointerException before anything
        // is logged if getViewModel returned null.
        viewModel.getClass();
        AnalyticsHelper.INSTANCE.logAnalyticsEvent(new UpdateFeatureTooltipEvent("app_messages_tooltip_dismissed"), false);
        viewModel.getPrefsRepository().setMessagesTooltipDisplayed();
        viewModel.updateUiState(new PostMessageBannerClosedContinuation(viewModel));
        return Unit.INSTANCE;
    }
}
