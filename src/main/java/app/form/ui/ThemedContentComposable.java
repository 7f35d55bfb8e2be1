/*
 * Shows the string resource chosen by contentKey as text styled with Typography.style, as a
 * composable body that can skip itself.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeValues;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import unnamed.Typography;

public final class ThemedContentComposable implements Function2 {
    public final int contentKey;

    public ThemedContentComposable(int contentKey) {
        this.contentKey = contentKey;
    }

    @Override
    public final Object invoke(Object composer, Object int0) {
        Composer composer1 = (Composer) composer;
        // Skips only when the low two bits of the changed int equal 2 and the composer reports
        // skipping. For example, 6 & 3 is 2 and may skip, while 3 & 3 is 3 and always composes the
        // text.
        if ((((Number) int0).intValue() & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            ComposeValues.text(StringResources_androidKt.stringResource(contentKey, composer1, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.style, composer1, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
