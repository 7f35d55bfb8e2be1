/*
 * Dismiss callback for the limit-reached popup. It logs the dismiss event, then sets the flag
 * state back to false; ShowLimitPopupAction is what sets that flag to true.
 */
package app.boards.destination;

import androidx.compose.runtime.MutableState;

import analytics2.AnalyticsHelper;

import app.timing.ComposeHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLimitPopupAction implements Function0 {
    public final BoardDestinationFragment owner;
    public final MutableState flagState;

    public HideLimitPopupAction(BoardDestinationFragment owner, MutableState flagState) {
        this.owner = owner;
        this.flagState = flagState;
    }

    @Override
    final public Object invoke() {
        ShareFolderNativeViewModel viewModel = owner.getViewModel();
        // Acts only as a null check. It throws before anything is logged if getViewModel returns
        // null.
        viewModel.getClass();

        ComposeHelpersKt.logEvent("app_limit_reached_popup_dismiss", AnalyticsHelper.INSTANCE, false);

        flagState.setValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
