/*
 * Composable content for VideoPreviewFragment that shows the confirm dialog only while the view
 * model reports the share-limit popup as visible. It builds three callbacks and remembers each in
 * its own replaceable group. A callback is rebuilt only when the owner has changed or its slot is
 * still empty. The callbacks are then passed to showConfirmDialog. The first two are
 * ResetFlagAction of kind 0, which hide the popup with true; the third is CloseAndNavigateAction.
 */
package app.contenteditor;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final VideoPreviewFragment owner;

    public ScreenContent(VideoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();

        // Only the low two bits of the mask are tested. A mask of 6 gives 6 & 3 = 2, so the body
        // is skipped if the composer is skipping. A mask of 3, or a composer that is not skipping,
        // renders the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VideoPreviewFragment owner = this.owner;

            // While the popup is hidden, no groups are entered and no callbacks are built.
            if (owner.getViewModel().getShareLimitPopupVisibleState()) {
                // Each remembered slot sits in its own group with a distinct key, so on
                // recomposition each slot matches the same callback again.
                composer.startReplaceableGroup(1642447154);

                boolean changed1 = composer.changed(owner);

                Object cachedAction = composer.rememberedValue();
                // Empty is the sentinel rememberedValue returns while nothing has been stored in
                // the current slot.
                Object composerempty = Composer.Companion.getEmpty();

                if (changed1 || cachedAction == composerempty) {
                    cachedAction = new ResetFlagAction(owner, 0);
                    composer.updateRememberedValue(cachedAction);
                }

                Function0 action$0 = (Function0) cachedAction;

                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1642450034);

                boolean changed2 = composer.changed(owner);

                Object cachedAction$0 = composer.rememberedValue();

                if (changed2 || cachedAction$0 == composerempty) {
                    cachedAction$0 = new ResetFlagAction(owner, 0);
                    composer.updateRememberedValue(cachedAction$0);
                }

                Function0 action$1 = (Function0) cachedAction$0;

                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1642453342);

                boolean changed4 = composer.changed(owner);

                Object cachedAction$2 = composer.rememberedValue();

                if (changed4 || cachedAction$2 == composerempty) {
                    cachedAction$2 = new CloseAndNavigateAction(owner);
                    composer.updateRememberedValue(cachedAction$2);
                }

                Function0 action$2 = (Function0) cachedAction$2;

                composer.endReplaceableGroup();
                owner.showConfirmDialog(action$0, action$1, action$2, composer, 0);
            }
        }

        return Unit.INSTANCE;
    }
}
