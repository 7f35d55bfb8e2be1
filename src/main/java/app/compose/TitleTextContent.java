/*
 * Composable content that shows the stored string with the stored text style, using padding values
 * 20, 15, 20 and 0 and a 20 sp font size.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.PaddingKt;

public final class TitleTextContent implements Function2 {
    public final String text;
    public final TextStyle style;

    public TitleTextContent(String text, TextStyle style) {
        this.text = text;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object key) {
        Composer composerArg = (Composer)composer;
        // The check is the reverse of ErrorTextContent's: the skip branch comes first and is taken
        // only when the low two bits of key equal 2 and the composer is skipping.
        if (((((Number)key).intValue() & 3) == 2 && composerArg.getSkipping())) {
            composerArg.skipToGroupEnd();
        } else {
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, ComposeValues.paddingValues(20.0F, 15.0F, 20.0F, 0.0F));
            long fontSize = TextUnitKt.getSp(20);
            ComposeValues.text(text, paddedModifier, 0L, 0L, null, 0L, null, fontSize, 0, false, 0, 0, null, style,
                    composerArg, 48, 6, 64508);
        }

        return Unit.INSTANCE;
    }
}
