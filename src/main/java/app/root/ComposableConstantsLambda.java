/*
 * Stateless composable body shared through a single instance; it emits nothing. When the low two
 * flag bits equal 2 and the composer is skipping, it skips to the group end; in every case it
 * returns Unit.
 */
package app.root;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableConstantsLambda implements Function2 {
    public static final ComposableConstantsLambda instance = new ComposableConstantsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
