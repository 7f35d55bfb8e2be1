package app.hilt;

import W.E_2;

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
        // repository value and the wrapped ContentRenderer are passed to E_2.a.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            SetupUserParamsFragment setupUserParamsFragment = this.host;
            E_2.a(PrefsProviders.prefsRepository.a(setupUserParamsFragment.getRootRouter()), ComposableLambdaKt.c(1257479610, new ContentRenderer(setupUserParamsFragment), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
