/*
 * Two callbacks selected by kind. Kind 0 sets the MutableState target to false. Any other kind
 * tells the PagesViewModel target to log a missing-info banner click with the Content page source.
 * A target of the wrong type throws ClassCastException on invoke.
 */
package app.boards.destination;

import androidx.compose.runtime.MutableState;

import app.pages.PagesViewModel;
import app.paywall.editor.PageSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    final public Object target;
    final public int kind;

    public FlagResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public Object invoke() {
        switch (kind) {
            case 0:
                return invoke0();
            default:
                return invoke1();
        }
    }

    final private Object invoke1() {
        PagesViewModel viewModel = (PagesViewModel) this.target;
        PageSource.Content content = PageSource.Content.INSTANCE;

        viewModel.logMissingInfoBannerClick(content);

        return Unit.INSTANCE;
    }

    final private Object invoke0() {
        MutableState state = (MutableState) this.target;

        state.setValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
