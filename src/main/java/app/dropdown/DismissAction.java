/*
 * One Function0 class that serves two handlers, chosen by which constructor runs. The Function0
 * constructor sets tag 0 and simply forwards invoke. The other constructor sets tag 1 and keeps
 * only the MutableState as its target.
 */
package app.dropdown;

import androidx.compose.runtime.MutableState;

import app.analytics2.CtaClickEvent;
import app.analytics2.CtaClickType;
import analytics2.AnalyticsHelper;

import app.pages.PagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final int $tag;
    public final Object $target;

    public DismissAction(PagesViewModel pagesViewModel, MutableState mutableState) {
        this.$tag = 1;
        this.$target = mutableState;
    }

    public final void perform() {
        switch (this.$tag) {
            case 0:
                ((Function0) this.$target).invoke();
                return;
            // Tag 1 logs a GOT_IT call-to-action click first, then sets the held state to false.
            default:
                MutableState mutableState = (MutableState) this.$target;
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                CtaClickEvent analyticsEvent = new CtaClickEvent(CtaClickType.GOT_IT);
                analyticsHelper.getClass();
                AnalyticsHelper.logAnalyticsEvent(analyticsEvent, false);
                mutableState.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public DismissAction(Function0 function0) {
        this.$tag = 0;
        this.$target = function0;
    }
}
