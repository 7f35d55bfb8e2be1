/*
 * Callback that logs a BrandChangeClickEvent carrying the captured view data's brand, then sends
 * the fragment's router to navigateToLogin.
 */
package ui.account;

import analytics2.AnalyticsHelper;
import app.analytics2.BrandChangeClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToEditAction implements Function0 {
    public final AccountViewData viewData;
    public final SettingsFragment fragment;

    public NavigateToEditAction(SettingsFragment settingsFragment, AccountViewData accountViewData) {
        this.viewData = accountViewData;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // The brand is read at click time from the view data captured at construction, not from
        // any newer view data.
        BrandChangeClickEvent brandChangeClickEvent = new BrandChangeClickEvent(this.viewData.getBrand());
        analyticsHelper.getClass();
        AnalyticsHelper.logAnalyticsEvent(brandChangeClickEvent, false);
        this.fragment.getRouter().navigateToLogin();
        return unit;
    }
}
