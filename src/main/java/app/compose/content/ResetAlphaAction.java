package app.compose.content;

import kotlin.jvm.functions.Function0;

/**
 * Creates a float state starting at 0.
 */
public final class ResetAlphaAction implements Function0 {
    @Override
    public final Object invoke() {
        return androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
    }
}
