/*
 * Lets the Composer rerun one StyledTextSurface call from captured values. The trailing
 * constructor int is not stored, and each run passes the fixed value 1573249 through
 * updateChangedFlags in place of any captured flags. The second invoke argument must be a non-null
 * Integer, though its value is never read.
 */
package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/**
 * Calls StyledTextSurface again with the captured modifier, text, color, style, PaddingValues (stored as
 * colors) and click handler.
 */
public final class ColoredLabelLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final TextStyle style;
    public final PaddingValues colors;
    public final Function0 onClick;

    public ColoredLabelLambda(Modifier modifier, String str, long j, TextStyle textStyle, PaddingValues padding, Function0 function0, int i) {
        this.modifier = modifier;
        this.text = str;
        this.color = j;
        this.style = textStyle;
        this.colors = padding;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Because the flag value is fixed, instances differ only in their captured arguments,
        // never in the change bits they send.
        ButtonsKt.StyledTextSurface(this.modifier, this.text, this.color, this.style, this.colors, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(1573249));
        return Unit.INSTANCE;
    }
}
