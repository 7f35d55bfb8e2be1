/*
 * Wraps a ComposableLambda as a (Composer, Int) -> Unit function that skips its group or runs the
 * lambda with the stored slot and a zero flag word.
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableSlotWrapperCopy implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final Function2<Composer, Integer, Unit> slot;

    public ComposableSlotWrapperCopy(androidx.compose.runtime.internal.ComposableLambda content, Function2 slot) {
        this.content = content;
        this.slot = slot;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            // With changed 2 or 6 (low bits 10) and a skipping composer, the whole group is passed
            // over; changed 0, 1 or 3 always reaches the else branch.
            composer.skipToGroupEnd();
        } else {
            // The incoming word is not forwarded; the lambda always sees 0 no matter what invoke
            // was given.
            Integer changed=0;
            this.content.invoke(this.slot,composer,changed);
        }
        return Unit.INSTANCE;
    }
}
