/*
 * Computes a count of 2 or 3, depending on whether the view model is refreshing, plus one when the
 * flag state holds true.
 */
package app.menu;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.pages.PagesViewModel;

public final class ComputeCountLambda implements Function0 {

    public final MutableState flagState;
    public final PagesViewModel viewModel;

    public ComputeCountLambda(PagesViewModel viewModel, MutableState flagState) {
        this.viewModel = viewModel;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int count = viewModel.isRefreshing.getValue() ? 3 : 2;
        if (((Boolean) flagState.getValue()).booleanValue()) {
            // For example, refreshing with the flag set gives 4 and neither gives 2; the state
            // must hold a Boolean, or the cast fails.
            count++;
        }
        return count;
    }
}
