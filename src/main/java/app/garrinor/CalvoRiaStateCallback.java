/*
 * Compose callback that calls FolderFragment.ScreenContent with the Composer it receives.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalvoRiaStateCallback implements Function2 {
    public final FolderFragment $viewModel;

    public CalvoRiaStateCallback(FolderFragment folderFragment, int i) {
        this.$viewModel = folderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is always built from the constant 1, whatever Integer is passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.$viewModel.ScreenContent(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
