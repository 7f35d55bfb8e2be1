/*
 * Sets themesPickerBannerShown in the view model to true and the captured flag state to false,
 * both within the same call each time it runs.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagsAction implements Function0 {
    public final MutableState $flagState;
    public final PagesViewModel viewModel;

    public ResetFlagsAction(PagesViewModel pagesViewModel, MutableState mutableState) {
        this.viewModel = pagesViewModel;
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.viewModel.themesPickerBannerShown.setValue(Boolean.TRUE);
        this.$flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
