/*
 * Composable lambda that renders a string resource as body-large text in black at 0.87 alpha, or
 * skips to the end of its group when the flags and the Composer allow skipping.
 */
package app.compose4;

import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ComposeValues;

import unnamed.Typography;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class SecondaryTextLambda implements Function2 {
    public SecondaryTextLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // Skips emitting the text when the low two bits equal 2 and composer.getSkipping() holds; flags 6
        // qualifies, 3 does not.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The resource is looked up on every invoke that is not skipped; the lambda does not
            // cache the text.
            String text = StringResources_androidKt.stringResource(R.string.delete_board_title, composer, 0);
            TextStyle style = Typography.bodyLargeStyle;
            // Apart from text, colour and style, every argument is a zero, null or false
            // placeholder, and the trailing fixed ints are passed on unchanged.
            ComposeValues.text(text, null, ComposeValues.blackWithAlpha(0.87F), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
