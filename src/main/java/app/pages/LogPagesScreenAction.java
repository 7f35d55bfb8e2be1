/*
 * Logs the theme-picker banner load event through the local logger of AnalyticsHelper each time it
 * is called.
 */
package app.pages;

import analytics2.AnalyticsHelper;

import app.analytics2.ThemePickerOnDesktopBannerLoadEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogPagesScreenAction implements Function0 {
    public final PagesViewModel viewModel;

    public LogPagesScreenAction(PagesViewModel pagesViewModel) {
        this.viewModel = pagesViewModel;
    }

    @Override
    public final Object invoke() {
        // Throws for a null viewModel before the event is logged.
        this.viewModel.getClass();
        AnalyticsHelper.INSTANCE.logEventLocal(ThemePickerOnDesktopBannerLoadEvent.themePickerOnDesktopBannerLoad);
        return Unit.INSTANCE;
    }
}
