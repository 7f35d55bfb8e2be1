/*
 * A single Function0 whose behaviour is chosen by kind, with target cast to a different type in
 * each case. The cases check an email address, run a callback, compute a header shadow from grid
 * scroll, refresh a view model, log a discount-banner click and route to the upsell screen, or
 * reset editor state. A target that does not match its kind fails with a ClassCastException at
 * invoke time.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.form.presentation.CreateFormViewState;
import app.video.UrlTextKt;
import app.header.HeaderShadow;
import app.boards.main.MainFragment;
import app.analytics2.AnalyticsEvent;
import app.analytics2.EventFactoryKt;
import analytics2.AnalyticsHelper;
import app.monetization.UpsellSource;
import app.paywall.editor.EditorAction;
import dorvotro.InsertContentFragment;
import co.selnenia.blisskeyboard.ui.ContentActions;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;

public final class ScreenActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads the response email from the fragment's current UI state and returns the
                // result of isEmailAddress.
                return UrlTextKt.isEmailAddress(((CreateFormViewState) ((FormFragment) this.target).getViewModel().getUiStateFlow().getValue()).getForm().getFormSettings().getResponseEmail());
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2: {
                LazyGridState state = (LazyGridState) this.target;
                int index = state.getFirstVisibleItemIndex();
                // These full values, elevation 4 and shadow about 0.0863, are used whenever the
                // first visible item is not at index 0.
                int elevation = 4;
                float shadowAlpha = 0.08627451f;
                if (index == 0) {
                    // The scroll offset is converted to float before dividing. For example, an
                    // offset of 100 gives progress 2, shadowAlpha about 0.043 and elevation 2.
                    float progress = (float) state.getFirstVisibleItemScrollOffset() / 50;
                    shadowAlpha = kotlin.ranges.RangesKt.coerceIn((progress * 0.08627451f) / 4, 0.0f, 0.08627451f);
                    // A fractional progress between 0 and 1 rounds up to elevation 1, so any small
                    // scroll shows some elevation. For example, offset 25 gives progress 0.5 and
                    // elevation 1, offset 0 gives elevation 0, and offset 300 gives progress 6,
                    // capped at elevation 4 with full shadow.
                    elevation = progress > 0.0f && progress < 1.0f ? 1 : (int) (progress > 4.0f ? 4.0f : progress);
                }
                return new HeaderShadow(elevation, shadowAlpha);
            }
            case 3:
                ((InsertContentFragment) this.target).getViewModel().refresh();
                return Unit.INSTANCE;
            case 4: {
                MainFragment mainFragment = (MainFragment) this.target;
                // getClass on the view model fails fast if the view model is null, before anything
                // is logged.
                mainFragment.getMainViewModel().getClass();
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsEvent event = EventFactoryKt.toEvent("app_banner_discount_click");
                analyticsHelper.getClass();
                // The click is logged with false before routing, so the event is recorded even if
                // routing later fails.
                AnalyticsHelper.logAnalyticsEvent(event, false);
                mainFragment.getRootRouter().setPendingMedia(UpsellSource.DiscountBanner.INSTANCE, null, null);
                return Unit.INSTANCE;
            }
            default:
                ((MutableState) this.target).setValue(EditorAction.MainPager.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
