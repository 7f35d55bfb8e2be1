/*
 * A Function0 that asks the fragment's view model to show the share limit each time it runs, then
 * returns Unit.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshOnlyAction implements Function0 {
    public final FolderFragment fragment;

    public RefreshOnlyAction(FolderFragment calvoRiaFragment) {
        this.fragment = calvoRiaFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().showShareLimit();
        return Unit.INSTANCE;
    }
}
