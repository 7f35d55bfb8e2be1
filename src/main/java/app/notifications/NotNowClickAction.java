/*
 * Callback that logs a source-only analytics event for the not-now click, then tells the held
 * screen to move on.
 */
package app.notifications;

import analytics2.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics2.SourceOnlyEvent;

public final class NotNowClickAction implements Function0 {
    public final AppNotificationsFragment screen;


    public NotNowClickAction(AppNotificationsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // The event is logged before onNextClicked runs, using a null second argument and false
        // flag.
        SourceOnlyEvent event = new SourceOnlyEvent("app_notifications_not_now_click", null);
        AnalyticsHelper.logAnalyticsEvent(event, false);
        screen.onNextClicked();
        return Unit.INSTANCE;
    }

}
