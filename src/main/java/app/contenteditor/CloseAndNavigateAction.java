/*
 * A callback that hides the share-limit popup through the view model with false. It then asks the
 * root router to set pending media for the DailyShareLimitReached upsell, with null for the other
 * two arguments.
 */
package app.contenteditor;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.monetization.UpsellSource;

public final class CloseAndNavigateAction implements Function0 {

    public final VideoPreviewFragment owner;

    public CloseAndNavigateAction(VideoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        VideoPreviewFragment owner = this.owner;

        owner.getViewModel().hideShareLimitPopup(false);
        owner.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
        return Unit.INSTANCE;
    }
}
