/*
 * Click handler for the logout button. It records a logout click tagged account and then sets the
 * shared Boolean state to true.
 */
package ui.account;


import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LogoutAction implements Function0 {
    public final MutableState state;

    public LogoutAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        ButtonClickEvent buttonClickEvent = new ButtonClickEvent("logout", "account");
        analyticsHelper.getClass();
        AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
        // The click is logged before the state changes, so it is recorded whatever the UI then
        // does.
        this.state.setValue(Boolean.TRUE);
        return unit;
    }
}
