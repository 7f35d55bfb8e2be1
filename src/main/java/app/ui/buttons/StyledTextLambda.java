/*
 * Lets the Composer rerun one TextActionButton call. invoke forwards the nine captured values, the
 * fixed value 14352385 through updateChangedFlags, and 0 as the final argument. The trailing
 * constructor int is dropped, so changing it has no effect on the call. The second invoke argument
 * must be a non-null Integer, though it is never read.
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
 * Calls TextActionButton again with the captured values in constructor order. The PaddingValues argument
 * is stored as colors, and the trailing long as padding.
 */
public final class StyledTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final TextStyle textStyle;
    public final int maxLines;
    public final PaddingValues colors;
    /**
     * This long is separate from the PaddingValues kept in colors; both go to TextActionButton,
     * colors first.
     */
    public final long padding;
    public final Function0 onClick;

    public StyledTextLambda(String str, Modifier modifier, long j, long j2, TextStyle textStyle, int i, PaddingValues padding, long j3, Function0 function0, int i2) {
        this.text = str;
        this.modifier = modifier;
        this.startColor = j;
        this.endColor = j2;
        this.textStyle = textStyle;
        this.maxLines = i;
        this.colors = padding;
        this.padding = j3;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.TextActionButton(this.text, this.modifier, this.startColor, this.endColor, this.textStyle, this.maxLines, this.colors, this.padding, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(14352385), 0);
        return Unit.INSTANCE;
    }
}
