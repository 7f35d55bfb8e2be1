/*
 * A Function0 that asks the fragment's view model to show the share limit on every call and
 * returns Unit.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelRefreshAction implements Function0 {
    public final FolderFragment fragment;

    public ViewModelRefreshAction(FolderFragment calvoRiaFragment) {
        this.fragment = calvoRiaFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().showShareLimit();
        return Unit.INSTANCE;
    }
}
