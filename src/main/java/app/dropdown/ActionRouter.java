/*
 * Packs three different click handlers into one Function0, chosen by an integer tag set at
 * construction. The target's type must match the tag: tag 0 expects a Function0, tag 1 a
 * MainFragment, and any other tag a PagesViewModel. A mismatch fails with ClassCastException only
 * when invoked, not when built.
 */
package app.dropdown;

import android.content.Intent;

import app.boards.main.MainFragment;
import analytics2.AnalyticsHelper;
import app.analytics2.AnalyticsEvent;
import app.analytics2.BannerClickEvent;
import app.analytics2.BannerClickType;
import app.analytics2.EventFactoryKt;
import app.pages.PagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRouter implements Function0<Unit> {
    public final int $tag;
    public final Object $target;

    public ActionRouter(Object $target, int i) {
        this.$tag = i;
        this.$target = $target;
    }

    public final void perform() {
        switch (this.$tag) {
            // Tag 0 just forwards to the wrapped callback.
            case 0:
                ((Function0) this.$target).invoke();
                return;
            // Tag 1 logs two analytics events, opens the system input method settings screen, and
            // then runs the fragment's waitForKeyboardRunnable once startActivity returns.
            case 1:
                MainFragment mainFragment = (MainFragment) this.$target;
                AnalyticsHelper.logAnalyticsEvent(new AnalyticsEvent("app_setup_keyboard_button_click", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("source", "home"))), false);
                mainFragment.getMainViewModel();
                AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_home_install_keyboard_widget_click"), false);
                mainFragment.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS"));
                mainFragment.waitForKeyboardRunnable.run();
                return;
            // Every tag other than 0 and 1 lands here; for example, tag 2 dismisses the banner in
            // the repository, logs a CLOSE banner click, and only then sets bannerDismissed to
            // true.
            default:
                PagesViewModel pagesViewModel = (PagesViewModel) this.$target;
                pagesViewModel.subscriptionRepo.dismissBanner();
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                BannerClickEvent analyticsEvent = new BannerClickEvent(BannerClickType.CLOSE);
                analyticsHelper.getClass();
                AnalyticsHelper.logAnalyticsEvent(analyticsEvent, false);
                pagesViewModel.bannerDismissed.setValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
