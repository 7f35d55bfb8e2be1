/*
 * Action that forwards a back press to onBackPressed on the captured FolderFragment's view model.
 * The view model is fetched from the fragment on each invoke.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvoRiaBackAction implements Function0 {
    public final FolderFragment $viewModel;

    public CalvoRiaBackAction(FolderFragment folderFragment) {
        this.$viewModel = folderFragment;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.getViewModel().onBackPressed();
        return Unit.INSTANCE;
    }
}
