/*
 * Compose content lambda for the image preview that shows the confirmation dialog only while the
 * image view model reports the share-limit popup as visible. Its three callbacks are each
 * remembered in their own group and reused across recompositions until a different fragment
 * instance is seen.
 */
package imagepreview;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewContent implements Function2 {
    public final ImagePreviewFragment fragment;

    public ImagePreviewContent(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument holds the changed flags; when its low two bits are 2, for example 6
        // & 3 = 2, nothing changed and, if the composer allows skipping, the whole body is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.fragment.getImageViewModel().getShareLimitPopupVisibleState()) {
            // Each replaceable group keys one remembered slot; a new callback is stored only when
            // the fragment instance changed or the slot is still empty.
            composer.startReplaceableGroup(-1017773870);
            boolean changedInstance = composer.changedInstance(this.fragment);
            Object nextSlot = composer.rememberedValue();
            if (changedInstance || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new EnableLoadingCallback(this.fragment);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1017770990);
            boolean changedInstance2 = composer.changedInstance(this.fragment);
            Object nextSlot2 = composer.rememberedValue();
            if (changedInstance2 || nextSlot2 == Composer.Companion.getEmpty()) {
                nextSlot2 = new EnableLoadingCallback(this.fragment);
                composer.updateRememberedValue(nextSlot2);
            }
            Function0 function02 = (Function0) nextSlot2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1017767682);
            boolean changedInstance3 = composer.changedInstance(this.fragment);
            Object nextSlot3 = composer.rememberedValue();
            if (changedInstance3 || nextSlot3 == Composer.Companion.getEmpty()) {
                nextSlot3 = new DisableLoadingNavigateCallback(this.fragment);
                composer.updateRememberedValue(nextSlot3);
            }
            Function0 function03 = (Function0) nextSlot3;
            composer.endReplaceableGroup();
            // The first two arguments are EnableLoadingCallback instances and the third is
            // DisableLoadingNavigateCallback; the trailing 0 passes no changed flags.
            this.fragment.showConfirmDialog(function0, function02, function03, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
