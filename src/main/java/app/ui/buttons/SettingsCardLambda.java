package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;
import app.compose.ComposeValues;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

public final class SettingsCardLambda implements Function2 {
    public final PaddingValues colors;
    public final TextStyle style;
    public final String text;

    public SettingsCardLambda(PaddingValues padding, TextStyle textStyle, String str) {
        this.colors = padding;
        this.style = textStyle;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits equal 2 (e.g. 6) and composer.getSkipping() is true, only C() runs and no text
        // is drawn. With 7, the text is always drawn.
        if (((((Number) obj2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text is padded by the captured PaddingValues, which is stored as colors.
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, this.colors);
            TextAlign alignment = (TextAlign) ComposeValues.textAlign(3);
            ComposeValues.text(this.text, paddedModifier, 0L, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, null, this.style, composer, 0, 0, 65020);
        }
        return Unit.INSTANCE;
    }
}
