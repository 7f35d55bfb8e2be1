/*
 * Stateless composable body for the attach icon, shared through INSTANCE. When Compose cannot skip
 * it, it loads the ic_attach drawable as a painter and passes it to ComposeValues.icon with the
 * fixed description "Attach content".
 */
package app.mail.ui;

import app.compose.ComposeValues;

import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class AttachIconContent implements Function2 {
    public static final AttachIconContent INSTANCE = new AttachIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(PainterResources_androidKt.painterResource(R.drawable.ic_attach, composer, 0), "Attach content", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
