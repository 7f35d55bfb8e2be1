/*
 * Stateless composable slot, reached through its single instance, that draws the form field title
 * string from resources in Typography.titleStyle.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.ComposeValues;
import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.Typography;

public final class TitleTextContent implements Function2 {
    public static final TitleTextContent instance = new TitleTextContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        String string;
        Composer composer = (Composer) composerArg;
        // The slot skips when the low two bits of changed equal 2 and the composer permits
        // skipping; for example, changed 2 skips while changed 0 reads and draws the title again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            string = StringResources_androidKt.stringResource(R.string.form_field_title, composer, 0);
            ComposeValues.text(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.titleStyle, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
