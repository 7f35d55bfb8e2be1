/*
 * Compose body lambda that renders the destination screen through renderContent. It skips to the
 * group end instead only when the low two bits of the changed mask are 2 and the composer allows
 * skipping.
 */
package app.boards.destination;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBodyAction implements Function2 {
    public final BoardDestinationFragment owner;

    public ComposeBodyAction(BoardDestinationFragment owner) {
        this.owner = owner;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;

        if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
            this.owner.renderContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
