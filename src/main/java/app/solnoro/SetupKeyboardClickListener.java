/*
 * Click handler for the keyboard setup button. It logs a setup click event, opens the input method
 * settings, and then marks the button as clicked on the fragment.
 */
package app.solnoro;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import analytics2.AnalyticsHelper;

public final class SetupKeyboardClickListener implements View.OnClickListener {
    public final SolnoRoFragment owner;

    public SetupKeyboardClickListener(SolnoRoFragment solnoRoFragment) {
        this.owner = solnoRoFragment;
    }

    @Override
    public final void onClick(View view) {
        SolnoRoFragment owner = this.owner;
        // The reported source tells whether the button was already clicked before.
        if (owner.setupButtonClicked) {
            AnalyticsEvent event = new AnalyticsEvent("app_setup_keyboard_button_click",
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("source", "didnt_add")));
            AnalyticsHelper.logAnalyticsEvent(event, false);
        } else {
            AnalyticsEvent event = new AnalyticsEvent("app_setup_keyboard_button_click",
                    kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("source", "onboarding")));
            AnalyticsHelper.logAnalyticsEvent(event, false);
        }
        owner.openInputMethodSettings();
        // Set only after logging, so the first click reports onboarding and every later click on
        // the same fragment reports didnt_add.
        owner.setupButtonClicked = true;
    }
}
