package app.ui.buttons;

import D.Padding;
import Q0.M_2;
import R.TextComposable;
import androidx.compose.ui.Modifier;
import W.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsCardLambda implements Function2 {
    public final Padding colors;
    public final M_2 style;
    public final String text;

    public SettingsCardLambda(Padding padding, M_2 textStyle, String str) {
        this.colors = padding;
        this.style = textStyle;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // If the low two bits equal 2 (e.g. 6) and composer.i() is true, only C() runs and no text
        // is drawn. With 7, the text is always drawn.
        if (((((Number) obj2).intValue() & 3) == 2) && composer.i()) {
            composer.C();
        } else {
            // The text is padded by the captured Padding, which is stored as colors.
            Modifier paddedModifier = androidx.compose.foundation.layout.f_2.f(Modifier.Companion.a, this.colors);
            b1.h_2 alignment = new b1.h_2(3);
            TextComposable.Text(this.text, paddedModifier, 0L, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, null, this.style, composer, 0, 0, 65020);
        }
        return Unit.INSTANCE;
    }
}
