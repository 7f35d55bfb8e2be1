/*
 * A Function0 whose behaviour is fixed by the constructor used. With a Function0 it simply runs
 * that callback. With a PageFragment it logs an upgrade-click analytics event tagged with the
 * page_preview screen. It then passes UpsellSource.PageUnsubscribedBanner to the fragment's root
 * router through setPendingMedia.
 */
package app.dropdown;

import app.analytics2.MappedEventJ00;
import app.monetization.UpsellSource;
import app.pages.PageFragment;
import app.pages.PagesViewModel;
import app.sheet.BaseFragment;

import analytics2.AnalyticsHelper;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouterActionD implements Function0 {
    // Kind 0 runs the wrapped callback; kind 1 handles the upgrade click from a page preview.
    public final int kind;
    public final Object target;

    public RouterActionD(Function0 target) {
        this.kind = 0;
        this.target = target;
    }

    public RouterActionD(final PageFragment pageFragment, PagesViewModel model) {
        this.kind = 1;
        this.target = pageFragment;
    }

    @Override
    public final Object invoke() {
        int selector = this.kind;
        Object target = this.target;
        // Each constructor sets kind together with the matching object in target, so the cast in
        // each branch holds.
        switch (selector) {
            case 1: {
                BaseFragment pageFragment = (PageFragment) target;
                // The event carries one parameter, screen, with the value page_preview.
                MappedEventJ00 event = new MappedEventJ00("app_page_unsubscribed_banner_upgrade_click",
                        kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("screen", "page_preview")));
                AnalyticsHelper.logAnalyticsEvent(event, false);
                pageFragment.getRootRouter().setPendingMedia(UpsellSource.PageUnsubscribedBanner.INSTANCE, null, null);
                return Unit.INSTANCE;
            }
            default: {
                // Kind 0 lands here, so target is the Function0 given to the first constructor.
                Function0 callback = (Function0) target;
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
