package ui.account;

import W.w0_2;

import android.widget.Toast;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;
import app.util.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on delete account: closes the dialog first in every case, then either opens the delete
 * sheet or shows a toast.
 */
public final class DeleteAccountClick implements Function0 {
    public final w0_2 dialogVisible;
    public final w0_2 sheetState;
    public final SettingsFragment fragment;

    public DeleteAccountClick(w0_2 mutableState, w0_2 mutableState2, SettingsFragment settingsFragment) {
        this.dialogVisible = mutableState;
        this.sheetState = mutableState2;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        w0_2 component1 = this.dialogVisible;
        component1.setValue(Boolean.FALSE);
        // When the flag is off, nothing is logged and the sheet state stays unchanged.
        if (FeatureFlags.isEnabled()) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            ButtonClickEvent buttonClickEvent = new ButtonClickEvent("delete_account", null);
            analyticsHelper.getClass();
            AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
            this.sheetState.setValue(SettingsFragment.DeleteSheetState.Show);
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.fragment.requireContext(), 2131952928, 1).show();
        }
        return unit;
    }
}
