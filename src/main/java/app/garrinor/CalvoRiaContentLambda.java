/*
 * Composable content lambda that renders the host fragment's ScreenContent.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalvoRiaContentLambda implements Function2 {
    public final FolderFragment host;

    public CalvoRiaContentLambda(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is reused instead of composing again.
        if((((Number)changed).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        else {
            this.host.ScreenContent($composer, 0);
        }

        return Unit.INSTANCE;
    }
}
