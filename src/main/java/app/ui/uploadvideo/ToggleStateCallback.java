/*
 * Two actions chosen by kind. Kind 0 reports the share-limit popup action to the preview view
 * model, passing true, and returns Unit. Any other kind returns the fragment's root router.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateCallback implements Function0 {
    public final int kind;
    public final app.sheet.BaseFragment fragment;

    public ToggleStateCallback(app.sheet.BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((VideoPreviewFragment) fragment).getPreviewViewModel().onShareLimitPopupAction(true);
                return Unit.INSTANCE;
            default:
                return fragment.getRootRouter();
        }
    }
}
