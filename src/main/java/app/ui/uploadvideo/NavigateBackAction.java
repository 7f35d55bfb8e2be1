/*
 * Runs one of two actions on a BaseRouterFragment, chosen by kind. Kind 0 treats it as a
 * VideoPreviewFragment, hides the preview, then has the root router set pending media with
 * UpsellSource.DailyShareLimitReached and two nulls. Any other kind treats it as a FolderFragment
 * and calls onShareClick. A fragment of the other type throws ClassCastException.
 */
package app.ui.uploadvideo;

import app.garrinor.FolderFragment;
import app.monetization.UpsellSource;
import app.sheet.BaseRouterFragment;
import co.selnenia.blisskeyboard.ui.ContentActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final int kind;
    public final BaseRouterFragment target;

    public NavigateBackAction(BaseRouterFragment baseRouterFragment, int i) {
        this.kind = i;
        this.target = baseRouterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoPreviewFragment videoPreviewFragment = (VideoPreviewFragment) this.target;
                videoPreviewFragment.getPreviewViewModel().setVisible(false);
                videoPreviewFragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
                return Unit.INSTANCE;
            default:
                ((FolderFragment) this.target).getViewModel().onShareClick();
                return Unit.INSTANCE;
        }
    }
}
