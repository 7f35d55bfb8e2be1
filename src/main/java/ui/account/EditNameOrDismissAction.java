/*
 * Two callbacks share this class, chosen by kind. Kind 0 logs an edit_name click and opens the
 * fragment's edit-name dialog, and every other kind runs a stored block only when a quota status
 * allows it.
 */
package ui.account;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;
import app.quota.ParcelableQuotaStatus;
import app.quota.ParcelableQuotaStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditNameOrDismissAction implements Function0 {
    /**
     * target and argument change type with kind. They are a SettingsFragment and an
     * AccountViewData for kind 0, and a ParcelableQuotaStatus and a Function0 otherwise; a
     * mismatch throws ClassCastException on invoke.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public EditNameOrDismissAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                AccountViewData accountViewData = (AccountViewData) obj2;
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                ButtonClickEvent buttonClickEvent = new ButtonClickEvent("edit_name", "account");
                analyticsHelper.getClass();
                AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
                settingsFragment.showEditNameDialog(accountViewData);
                return unit;
            default:
                ParcelableQuotaStatus quotaStatus = (ParcelableQuotaStatus) obj;
                Function0 block = (Function0) obj2;
                // When the quota is not allowed, the block is skipped without notice and Unit is
                // still returned.
                if (ParcelableQuotaStatusKt.isAllowed(quotaStatus)) {
                    block.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
