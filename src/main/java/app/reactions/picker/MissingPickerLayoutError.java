/*
 * Default value factory that always throws IllegalStateException, so reading the picker local with
 * no provider fails.
 */
package app.reactions.picker;

import kotlin.jvm.functions.Function0;

public final class MissingPickerLayoutError implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("Cannot attach reaction picker. Add ReactionPickerLayout to the composition tree.");
    }
}
