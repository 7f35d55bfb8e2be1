/*
 * Composable content that draws the captured text with BannerComposable.TitleText.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class StringParamContent implements Function2 {
    public final String text;

    public StringParamContent(String string, int i) {
        this.text = string;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) is passed regardless of the flags the caller supplies.
        BannerComposable.TitleText(text, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
