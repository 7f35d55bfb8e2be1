/*
 * Each call fetches the fragment's current view model and forwards to its onSetupLinksClick,
 * returning Unit.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalvoRiaPremiumAction implements Function0 {
    public final FolderFragment fragment;

    public CalvoRiaPremiumAction(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onSetupLinksClick();
        return Unit.INSTANCE;
    }
}
