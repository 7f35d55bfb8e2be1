/*
 * Composable body that draws the add_button_title string as text in AppTypography.defaultStyle,
 * passing null or zero for the other text parameters.
 */
package addbutton;


import androidx.compose.runtime.Composer;

import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppTypography;
import app.compose.ComposeValues;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableConstantsLambda implements Function2 {
    public static final ComposableConstantsLambda INSTANCE = new ComposableConstantsLambda();

    @Override
    public final Object invoke(Object composableObject, Object changedObject) {
        Composer composer = (Composer) composableObject;
        // Low two bits equal to 2 mean the caller reports no change. With the composer also
        // skipping, the group is skipped instead of emitting the text again.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.text(StringResources_androidKt.stringResource(R.string.add_button_title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.defaultStyle, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
