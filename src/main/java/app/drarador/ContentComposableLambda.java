/*
 * Composable content lambda that renders the fragment's Screen, skipping the work when Compose
 * reports that nothing changed.
 */
package app.drarador;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposableLambda implements Function2 {

    public final DraraDorFragment fragment;

    public ContentComposableLambda(DraraDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(
            Object composer, Object changed) {
        // The low two bits equal to 2 mean no parameters changed: changed = 2 with a skipping
        // composer jumps to the group end, while changed = 0 calls Screen.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            fragment.Screen((Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
