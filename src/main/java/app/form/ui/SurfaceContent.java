/*
 * Composable slot that sets the surface border for its content. It builds a SurfaceBorder from one
 * color resource and provides it through SurfaceDefaults.provider, then renders the stored
 * FormContentLambda inside that provider via ContentSlot.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import app.resources.ColorResources;
import app.ui.color.ColorValues;
import app.ui.lambda.ComposableLambda2;
import app.ui.surface.SurfaceBorder;
import app.ui.surface.SurfaceDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public final FormContentLambda content;

    public SurfaceContent(FormContentLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // This uses the same skip rule as ContentSlot: the low two bits of changed equal 2 and the
        // composer is skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same color resource, once as is and once at 40% alpha.
            SurfaceBorder borderValue = new SurfaceBorder(ColorResources.colorResource(composer, 2131099711), ColorValues.withAlpha(0.4f, ColorResources.colorResource(composer, 2131099711)));
            // ContentSlot runs its own skip check for the inner lambda, so the content can still
            // be skipped when this slot runs again.
            CompositionLocalKt.CompositionLocalProvider(SurfaceDefaults.provider.provide(borderValue), ComposableLambda2.rememberComposableLambda(-1981177628, new ContentSlot(content), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
