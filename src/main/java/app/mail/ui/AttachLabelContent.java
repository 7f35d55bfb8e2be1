/*
 * Stateless composable body for the attach label, shared through INSTANCE. It shows the
 * attach_label string in the small label style and skips the work when Compose reports that
 * nothing has changed.
 */
package app.mail.ui;


import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Typography;
import androidx.compose.foundation.layout.SizeKt;
import app.compose.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AttachLabelContent implements Function2 {
    public static final AttachLabelContent INSTANCE = new AttachLabelContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text first fills the parent's height and then wraps its own height, centered
            // vertically, so it sits in the middle of the full-height slot. The false argument
            // keeps it bound by the incoming maximum height.
            Modifier modifier = SizeKt.wrapContentHeight(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f), Alignment.Companion.getCenterVertically(), false);
            ComposeValues.text(StringResources_androidKt.stringResource(R.string.attach_label, composer, 0), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.labelSmallStyle, composer, 48, 0, 65532);
        }
        return Unit.INSTANCE;
    }
}
