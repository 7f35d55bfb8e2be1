/*
 * Captures every argument of one TextFields.OutlinedTextField call so the call can be replayed
 * later against a Composer. The constructor stores each value in a final field, and invoke passes
 * them back in the same positions together with the composer, three freshly derived changed-flag
 * words and the unchanged defaultsMask. Because nothing is mutable, each invocation draws with
 * identical inputs; new values need a new instance.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import recompose.ChangedFlagsUtil;

import mathutil.ViewCommand;
import mathutil.FormContentLambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ComposeModifierState;
import androidx.compose.ui.Modifier;

public final class TextFieldPlaceholderRecomposer implements Function2 {
    public final String keyboardActions;
    public final Function1 colors;
    public final Modifier minLines;
    public final boolean defaults;
    public final TextStyle modifier;
    public final Function2 onValueChange;
    public final Function2 placeholder;
    public final Function2 trailing;
    public final VisualTransformation singleLine;
    public final FormContentLambda keyboardOptions;
    public final ViewCommand changedFlags;
    public final boolean visualTransform;
    public final int maxLineCount;
    public final int minLineCount;
    public final MutableInteractionSource shape;
    public final ComposeModifierState maxLines;
    public final TextFieldColors textStyle;
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final float bottomPadding;
    /**
     * changed, changed1 and changed2 are the flag words converted in invoke; defaultsMask is
     * forwarded as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaultsMask;

    /**
     * Values reach OutlinedTextField purely by position, so this parameter order must match that
     * call; go by the declared types, e.g. keyboardActions holds a String, colors a Function1 and
     * minLines a Modifier.
     */
    public TextFieldPlaceholderRecomposer(String keyboardActions, Function1 colors, Modifier minLines, boolean defaults, TextStyle modifier, Function2 onValueChange, Function2 placeholder, Function2 trailing, VisualTransformation singleLine, FormContentLambda keyboardOptions, ViewCommand changedFlags, boolean visualTransform, int maxLineCount, int minLineCount, MutableInteractionSource shape, ComposeModifierState maxLines, TextFieldColors textStyle, float startPadding, float topPadding, float endPadding, float bottomPadding, int changed, int changed1, int changed2, int defaultsMask) {
        this.keyboardActions = keyboardActions;
        this.colors = colors;
        this.minLines = minLines;
        this.defaults = defaults;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.trailing = trailing;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.visualTransform = visualTransform;
        this.maxLineCount = maxLineCount;
        this.minLineCount = minLineCount;
        this.shape = shape;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer to record into; the second argument is not read.
        Composer composer = (Composer) obj;
        // Bit 0 is forced on only in the first word before conversion, e.g. a changed of 0b0110
        // becomes 0b0111, while changed1 and changed2 are converted as stored.
        int iNextChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        int iNextChangedFlags2 = ChangedFlagsUtil.updateChangedFlags(this.changed1);
        int iNextChangedFlags3 = ChangedFlagsUtil.updateChangedFlags(this.changed2);
        TextFields.OutlinedTextField(this.keyboardActions, this.colors, this.minLines, this.defaults, this.modifier, this.onValueChange, this.placeholder, this.trailing, this.singleLine, this.keyboardOptions, this.changedFlags, this.visualTransform, this.maxLineCount, this.minLineCount, this.shape, this.maxLines, this.textStyle, this.startPadding, this.topPadding, this.endPadding, this.bottomPadding, composer, iNextChangedFlags, iNextChangedFlags2, iNextChangedFlags3, this.defaultsMask);
        // The result is always Unit; the effect is the composable call made on the given composer.
        return Unit.INSTANCE;
    }
}
