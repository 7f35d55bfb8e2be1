/*
 * Composable content block that draws MainFragment.MainScreen unless Compose allows the group to
 * be skipped.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambdaThree implements Function2 {
    public final MainFragment $fragment;

    public ComposeContentLambdaThree(MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2, no argument changed. If the Composer is also skipping,
        // the whole group is skipped and MainScreen is not called.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.$fragment.MainScreen(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
