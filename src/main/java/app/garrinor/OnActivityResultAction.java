/*
 * Handles an activity result code for a FolderFragment, refreshing its repository on success.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnActivityResultAction implements Function1 {
    public final FolderFragment fragment;

    public OnActivityResultAction(FolderFragment calvoRiaFragment) {
        this.fragment = calvoRiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Integer) obj).intValue();
        // -1 is Activity.RESULT_OK; other codes, such as 0 for cancel, change nothing.
        if (i == -1) {
            this.fragment.getViewModel().calvoRiaRepository.refresh();
        }
        return Unit.INSTANCE;
    }
}
