package remember;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/**
 * Fills an empty remember slot with a new interaction source: the caller has found the slot empty,
 * so a fresh source is stored in it and handed back.
 */
public final class RememberContentHolder {
    private RememberContentHolder() {
    }

    public static MutableInteractionSource remember(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
