/*
 * Composes a content block around the confirm and cancel callbacks and the back-dismiss flag. It
 * builds a QuestionContent from them and wraps it with ComposableLambdaKt.c. It then passes that
 * lambda to SurfaceKt.a along with the Modifier companion, the value 36, a shape from
 * RoundedCornerShapeKt.c(19) and Color.d. When the change flags show no new input and the composer
 * is skipping, the whole body is skipped.
 */
package app.compose3;

import L.g_2;



import androidx.compose.ui.Modifier;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

public final class FabContent implements Function2 {
    public final boolean dismissOnBack;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onConfirm;

    public FabContent(Function0 function0, Function0 function02, boolean z) {
        this.onConfirm = function0;
        this.onCancel = function02;
        this.dismissOnBack = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masks the low two bits of the change flags; the value 2 lets the composer skip this
        // group and return Unit at once.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier.a_2 companion = Modifier.Companion;
        float f = 36;
        // A new QuestionContent is built on every run that is not skipped, reading the current
        // field values.
        QuestionContent questionContent = new QuestionContent(this.onConfirm, this.onCancel, this.dismissOnBack);
        g_2 shape = RoundedCornerShapeKt.c(19);
        SurfaceKt.a(PaddingKt.i(companion, f, 0.0f, 2), shape, Color.d, 0L, null, 0.0f, ComposableLambdaKt.c(-1554128215, questionContent, composer), composer, 1573254, 56);
        return Unit.INSTANCE;
    }
}
