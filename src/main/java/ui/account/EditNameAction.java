/*
 * Click handler for editing the account name. It logs an edit_name click tagged account, then asks
 * the fragment to show the edit-name dialog for the captured view data.
 */
package ui.account;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditNameAction implements Function0 {
    public final SettingsFragment fragment;
    public final AccountViewData viewData;

    public EditNameAction(SettingsFragment settingsFragment, AccountViewData accountViewData) {
        this.fragment = settingsFragment;
        this.viewData = accountViewData;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        ButtonClickEvent buttonClickEvent = new ButtonClickEvent("edit_name", "account");
        analyticsHelper.getClass();
        AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
        SettingsFragment settingsFragment = this.fragment;
        AccountViewData accountViewData = this.viewData;
        // The event is logged before the dialog is requested, so it is recorded even if opening
        // the dialog fails.
        settingsFragment.showEditNameDialog(accountViewData);
        return unit;
    }
}
