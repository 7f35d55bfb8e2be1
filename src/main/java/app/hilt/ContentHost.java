/*
 * Wraps the screen in a CompositionLocalProvider, so composables below it can read
 * PrefsProviders.prefsRepository, set to the host's root router. It then draws the content through
 * ContentRenderer.
 */
package app.hilt;

import androidx.compose.runtime.CompositionLocalKt;

import app.config2.PrefsProviders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentHost implements Function2<Composer, Integer, Unit> {
    public final SetupUserParamsFragment host;

    public ContentHost(SetupUserParamsFragment setupUserParamsFragment) {
        this.host = setupUserParamsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // This uses the same skip rule as ContentRenderer. Otherwise the root router's prefs
        // repository value and the wrapped ContentRenderer are passed to CompositionLocalProvider.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            SetupUserParamsFragment setupUserParamsFragment = this.host;
            // getRootRouter is read on every pass that is not skipped, so the provided value
            // follows the host's current root router. rememberComposableLambda keeps one
            // ContentRenderer across recompositions.
            CompositionLocalKt.CompositionLocalProvider(PrefsProviders.prefsRepository.provides(setupUserParamsFragment.getRootRouter()), (Function2) ComposableLambdaKt.rememberComposableLambda(1257479610, true, new ContentRenderer(setupUserParamsFragment), composer, 54), composer, 56);
        } else {
            // Skipping keeps the value provided earlier and the child content as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
