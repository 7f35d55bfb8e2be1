/*
 * Captures the arguments of a TextFieldKt.TextLabel call so it can be replayed with a new
 * Composer. invoke passes the first flag word as a plain argument before the composer. It sets bit
 * 0 of the second word, runs the second and third words through updateChangedFlags, and puts them
 * after the composer, with defaultFlags last.
 */
package app.textfield;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextFieldWithPadding implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final float alpha;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final long baselineOffset;
    public final int maxLines;
    public final long spacing;
    public final int minLines;
    public final Function1 onClick;
    public final TextStyle textStyle;
    /**
     * Unlike the other flag words, this one is passed before the composer and never goes through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    /**
     * Stores each argument directly; the five long values are kept bit for bit.
     */
    public TextFieldWithPadding(String text, androidx.compose.ui.Modifier modifier, float alpha, long fontSize, long letterSpacing, long lineHeight, long baselineOffset, int maxLines, long spacing, int minLines, Function1 onClick, TextStyle textStyle, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.alpha = alpha;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.baselineOffset = baselineOffset;
        this.maxLines = maxLines;
        this.spacing = spacing;
        this.minLines = minLines;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is set on the second word, not the first: a captured 8 reaches updateChangedFlags
        // as 9.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(changedFlags2 | 1);
        // The third word is updated without bit 0 being set, so a captured 8 goes in as 8.
        int updatedChanged2 = recompose.ChangedFlagsUtil.updateChangedFlags(changedFlags3);
        // Order after the captured values: changedFlags, then the composer, the two updated words
        // and defaultFlags, which must line up with TextLabel's trailing parameters.
        TextFieldKt.TextLabel(text, this.modifier, alpha, fontSize, letterSpacing, lineHeight, baselineOffset, maxLines, spacing, minLines, onClick, textStyle, changedFlags, composer, updatedChanged, updatedChanged2, defaultFlags);
        return Unit.INSTANCE;
    }

}
