/*
 * One Function0 picks its behaviour from kind. Kind 0 treats target as a SettingsFragment and
 * handles a boards_desktop click, and any other kind clears a ReactionStateHolder's state.
 */
package ui.account;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;
import app.reactions.picker.ReactionStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoardsClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public BoardsClickAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // getClass only makes a null view model throw NullPointerException here, because
                // showToast is called statically.
                settingsFragment.getViewModel().getClass();
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                ButtonClickEvent buttonClickEvent = new ButtonClickEvent("boards_desktop", null);
                analyticsHelper.getClass();
                AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
                AccountViewModel.showToast("app_account_boards_desktop_click");
                // Navigating back is the last step, after the click is logged and the toast key is
                // shown.
                settingsFragment.getRouter().navigateBack();
                return unit;
            default:
                ((ReactionStateHolder) obj).setState(null);
                return Unit.INSTANCE;
        }
    }
}
