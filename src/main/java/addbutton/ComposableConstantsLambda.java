package addbutton;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AppTypography;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableConstantsLambda implements Function2 {
    public static final ComposableConstantsLambda INSTANCE = new ComposableConstantsLambda();

    @Override
    public final Object invoke(Object composableObject, Object changedObject) {
        Composer composer = (Composer) composableObject;
        // Skips only when the low two bits equal 2, meaning nothing changed and the call is not
        // forced, and the composer also permits skipping.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.b(StringResources_androidKt.b(composer, 2131951916), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.defaultStyle, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
