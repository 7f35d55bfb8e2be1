/*
 * Stateless composable body shared through a single instance. Calling it emits no content and at
 * most skips its group.
 */
package app.plan.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SkippableContent implements Function2 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final SkippableContent instance = new SkippableContent();
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $force = ((Number) p1).intValue();
        // Emits nothing; only skips the group when the composer allows it.
        if ((($force & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
