/*
 * Composable slot that renders the stored FormContentLambda unless Compose reports that it may
 * skip.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlot implements Function2 {
    public final FormContentLambda content;

    public ContentSlot(FormContentLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // It skips only when the low two bits of changed equal 2 and the composer is skipping:
        // changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and always renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.renderContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
