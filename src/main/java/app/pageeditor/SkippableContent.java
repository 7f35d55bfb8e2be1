package app.pageeditor;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {
    public final ComposableLambda content;

    public SkippableContent(ComposableLambda content) {
        this.content = content;
    }

    /**
     * With flags 6, 6 & 3 is 2, so the group is skipped when composer.getSkipping() holds. Flags 3 always
     * run content.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The content always receives 0 as its flags.
            Integer zero = 0;
            content.invoke(composer, zero);
        }
        return Unit.INSTANCE;
    }
}
