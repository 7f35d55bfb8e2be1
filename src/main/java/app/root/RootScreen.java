/*
 * Wraps RootContent for the given activity in MaterialTheme, leaving the first three theme
 * arguments null. The content lambda is obtained through rememberComposableLambda under a fixed
 * key. The whole body is skipped when the low two flag bits equal 2 and the composer is skipping.
 */
package app.root;



import co.selnenia.blisskeyboard.ui.RootActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RootScreen implements Function2 {
    public final RootActivity activity;

    public RootScreen(RootActivity rootActivity) {
        this.activity = rootActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(517258593, true, new RootContent(this.activity), composer, 54), composer, 3072, 7);
        return Unit.INSTANCE;
    }
}
