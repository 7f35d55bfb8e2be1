/*
 * Composable content that shows the stored annotated string in the caption style, with padding
 * values 20, 15, 20 and 0 and a 20 sp font size. It skips when the composer allows.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import unnamed.AppTypography;
import androidx.compose.foundation.layout.PaddingKt;

public final class ErrorTextContent implements Function2 {
    /**
     * Despite its name this holds the AnnotatedString that is displayed; the style comes from
     * AppTypography.captionStyle.
     */
    public final AnnotatedString textStyle;

    public ErrorTextContent(AnnotatedString textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object key) {
        Composer composerArg = (Composer)composer;
        // Nothing is emitted only when the low two bits of key equal 2 and the composer is
        // skipping. For example, a key of 6 has low bits 2 and may skip, while a key of 7 has low
        // bits 3 and always draws.
        if (((((Number)key).intValue() & 3) != 2 || !composerArg.getSkipping())) {
            TextStyle captionStyle = AppTypography.captionStyle;
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, ComposeValues.paddingValues(20.0F, 15.0F, 20.0F, 0.0F));
            long fontSize = TextUnitKt.getSp(20);
            ComposeValues.annotatedText(textStyle, paddedModifier, 0L, 0L, 0L, null, fontSize, 0, false, 0, 0, null, null, captionStyle, composerArg, 48, 12582918, 130044);
        } else {
            composerArg.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
