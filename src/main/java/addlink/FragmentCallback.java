/*
 * Zero-argument callback that runs one of two dismiss actions, chosen by $switch. For the add-link
 * fragment it hides the confirm dialog and then routes to the daily share limit upsell. For the
 * main fragment it logs a popup dismissal and clears the popup state.
 */
package addlink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.boards.main.MainFragment;
import app.boards.main.MainViewModel;

import app.monetization.UpsellSource;

import app.sheet.BaseRouterFragment;

import app.timing.ComposeHelpersKt;

import analytics2.AnalyticsHelper;

import co.selnenia.blisskeyboard.ui.ContentActions;

/**
 * $switch chooses the target type. 0 expects a AddLinkFragment and any other value expects a
 * MainFragment. A mismatched pair throws a ClassCastException.
 */
public final class FragmentCallback implements Function0 {

    /**
     * Only 0 has its own case; every other value takes the default branch.
     */
    public final int $switch;

    public final BaseRouterFragment target;

    public FragmentCallback(
        BaseRouterFragment target,
        int $switch) {

        this.$switch = $switch;
        // Its runtime type must match $switch, because each branch casts it without a check.
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch ($switch) {
            case 0:
                AddLinkFragment fragment = (AddLinkFragment) this.target;
                fragment.getViewModel().setDialogVisible(false);
                fragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
                return Unit.INSTANCE;

            default:
                MainFragment fragment2 = (MainFragment) this.target;
                MainViewModel mainViewModel = fragment2.getMainViewModel();
                // Has no effect beyond throwing a NullPointerException when the view model is
                // null.
                mainViewModel.getClass();
                ComposeHelpersKt.logEvent("app_boards_limit_intro_popup_dismiss", AnalyticsHelper.INSTANCE, false);
                // Setting null clears the popup data the view model holds, after the dismissal has
                // been logged.
                mainViewModel.popupDataState.setValue(null);
                return Unit.INSTANCE;
        }

    }

}
