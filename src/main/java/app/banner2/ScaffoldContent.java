/*
 * Composable root that wraps a KeyboardPanelContent for the same panel in MaterialTheme, keeping
 * the default colour, shape and typography arguments.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.MaterialThemeKt;

/**
 * Hosts {@link KeyboardPanelContent} as composable content.
 */
public final class ScaffoldContent implements Function2 {
    public final BoardPanel owner;

    public ScaffoldContent(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing is recomposed when the changed bits equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner content goes through rememberComposableLambda under a fixed key, so the
            // composition keeps one remembered lambda for it across passes.
            MaterialThemeKt.MaterialTheme(
                null, null, null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-841171861, true, new KeyboardPanelContent(this.owner), composer, 54),
                composer, 3072, 7
            );
        }
        return Unit.INSTANCE;
    }
}
