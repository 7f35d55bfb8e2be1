/*
 * Holds two shared Compose content lambdas that are built once and reused. emptyContent emits
 * nothing, and iconContent draws one painter loaded from a fixed drawable resource id. Both read
 * the composer and a changed-flags int, and they skip their group when the low two bits equal 2
 * and the composer reports skipping.
 */
package messages.preview;

import R.d1_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Composable lambda singletons. */
public final class ComposableSingletons {

    @NotNull
    public static final ComposableLambdaImpl emptyContent =
            new ComposableLambdaImpl(1471969855, false, (Function2) (obj, obj2) -> {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // For example, flags 2 or 6 with getSkipping() true skip the group. Flags 0, or
                // skipping false, return without emitting anything.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    @NotNull
    public static final ComposableLambdaImpl iconContent =
            new ComposableLambdaImpl(412761565, false, (Function2) (obj, obj2) -> {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // This is the negation of the skip test. The icon is drawn unless flags & 3 == 2
                // and composer.getSkipping() both hold.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The painter is resolved through PainterResources_androidKt.a with the
                    // current composer and then passed to d1_2.a together with fixed argument
                    // values.
                    d1_2.a(PainterResources_androidKt.a(2131231297, composer, 0), "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });
}
