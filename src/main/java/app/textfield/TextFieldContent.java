/*
 * Stores the eighteen arguments and three flag words of an AddUploadVideoFragment.TextField call
 * so the call can be repeated with the Composer passed to invoke. invoke ignores its second
 * argument after checking that it is an Integer. It sets bit 0 of the first flag word, runs the
 * first two words through updateChangedFlags, and hands the third over unchanged after the
 * composer.
 */
package app.textfield;

import options.TextOptions;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final float alpha;
    /**
     * Long values such as this one are forwarded bit for bit; nothing here inspects or converts
     * them.
     */
    public final long background;
    public final long contentColor;
    public final TextStyle textStyle;
    public final int minLines;
    public final int maxLines;
    public final long cursorBrush;
    public final int imeAction;
    public final int keyboardType;
    public final TextOptions keyboardOptions;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final boolean singleLine;
    public final long selectionColor;
    public final Function0 onClick;
    /**
     * First of three flag words, which TextField takes as three separate trailing ints after the
     * composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Assigns every argument directly; references, including onClick, are kept as given.
     */
    public TextFieldContent(String text, androidx.compose.ui.Modifier modifier, float alpha, long background, long contentColor, TextStyle textStyle, int minLines, int maxLines, long cursorBrush, int imeAction, int keyboardType, TextOptions keyboardOptions, boolean enabled, boolean readOnly, boolean isError, boolean singleLine, long selectionColor, Function0 onClick, int changedFlags, int changedFlags2, int changedFlags3) {
        this.text = text;
        this.modifier = modifier;
        this.alpha = alpha;
        this.background = background;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.cursorBrush = cursorBrush;
        this.imeAction = imeAction;
        this.keyboardType = keyboardType;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.singleLine = singleLine;
        this.selectionColor = selectionColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word gets bit 0: a captured 6 reaches updateChangedFlags as 7.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
        // The second word goes to updateChangedFlags unchanged, so a captured 6 is passed in as 6.
        int updatedChanged2 = recompose.ChangedFlagsUtil.updateChangedFlags(changedFlags2);
        // changedFlags3 bypasses updateChangedFlags and is forwarded exactly as captured, as the
        // last argument.
        AddUploadVideoFragment.TextField(text, this.modifier, this.alpha, background, this.contentColor, textStyle, minLines, maxLines, this.cursorBrush, this.imeAction, this.keyboardType, keyboardOptions, enabled, this.readOnly, this.isError, this.singleLine, this.selectionColor, onClick, composer, updatedChanged, updatedChanged2, changedFlags3);
        return Unit.INSTANCE;
    }
}
