/*
 * Packs two callbacks into a two-argument composable lambda that renders FormScreens.CloseHeader
 * with the composer it receives.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import recompose.RectHelper;

import androidx.compose.runtime.Composer;

public final class ButtonsComposable implements Function2 {

    public final Function0 onFirst;
    public final Function0 onSecond;

    public ButtonsComposable(Function0 onFirst, Function0 onSecond, int i) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        Composer $composer = (Composer) p_1;
        ((Integer) p_2).getClass();
        // p_2 is only cast to Integer, which throws on null or on any other type. The mask handed
        // on comes from the fixed 0x31 alone, so the caller's value never reaches CloseHeader.
        int changed = RectHelper.updateChangedFlags(0x31);

        FormScreens.CloseHeader(this.onFirst, this.onSecond, $composer, changed);
        return Unit.INSTANCE;
    }
}
