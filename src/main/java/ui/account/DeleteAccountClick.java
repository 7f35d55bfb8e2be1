/*
 * Click handler for deleting the account. It closes the dialog first. If the feature flag is on,
 * it logs a delete_account click and shows the sheet; otherwise it shows a long toast.
 */
package ui.account;


import android.widget.Toast;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;
import app.util.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DeleteAccountClick implements Function0 {
    public final MutableState dialogVisible;
    public final MutableState sheetState;
    public final SettingsFragment fragment;

    public DeleteAccountClick(MutableState mutableState, MutableState mutableState2, SettingsFragment settingsFragment) {
        this.dialogVisible = mutableState;
        this.sheetState = mutableState2;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState component1 = this.dialogVisible;
        // Both branches run after this, so the dialog never stays open beside the sheet or the
        // toast.
        component1.setValue(Boolean.FALSE);
        if (FeatureFlags.isEnabled()) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            ButtonClickEvent buttonClickEvent = new ButtonClickEvent("delete_account", null);
            analyticsHelper.getClass();
            AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
            this.sheetState.setValue(SettingsFragment.SheetState.Show);
        } else {
            // Duration 1 is Toast.LENGTH_LONG, and requireContext throws IllegalStateException if
            // the fragment is no longer attached when the click arrives.
            Toast.makeText(this.fragment.requireContext(), 2131952928, 1).show();
        }
        return unit;
    }
}
