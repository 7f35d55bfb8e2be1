package ui.account;

import W.w0_2;

import analytics2.AnalyticsHelper;
import app.analytics2.ButtonClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Logs the logout click, then opens the confirmation by setting the state to true.
 */
public final class LogoutAction implements Function0 {
    public final w0_2 state;

    public LogoutAction(w0_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // The event is attributed to the account screen.
        ButtonClickEvent buttonClickEvent = new ButtonClickEvent("logout", "account");
        analyticsHelper.getClass();
        AnalyticsHelper.logAnalyticsEvent(buttonClickEvent, false);
        this.state.setValue(Boolean.TRUE);
        return unit;
    }
}
