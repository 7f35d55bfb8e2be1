/*
 * Holds two callbacks in one class, chosen by type. Type 0 reports whether the view model may
 * create, which requires no blocking message and canCreate set. Any other type resets a Boolean
 * state to false.
 */
package app.menu;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pages.PagesViewModel;

public final class ResetFlagLambda implements Function0 {

    public final int type;
    public final Object target;

    public ResetFlagLambda(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                PagesViewModel viewModel = (PagesViewModel) target;
                // Returns a boxed Boolean here, while the default branch returns Unit, so callers
                // must know which type they built.
                return viewModel.getBlockingMessage() == null && viewModel.canCreate;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
