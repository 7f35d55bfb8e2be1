/*
 * Root composable lambda for PageFragment's content. When the flags' low two bits equal 2 and the
 * composer is skipping, it jumps to the group end. Otherwise it calls ComposeContent with flags 0,
 * so flags 0 or 3 always compose.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {

    public final PageFragment owner;

    public ScreenLambda(PageFragment owner) {
        this.owner = owner;
    }

    @Override
        public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            owner.ComposeContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
