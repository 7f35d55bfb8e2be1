/*
 * Captures every argument of one TextFieldKt.BasicTextField call so that the call can be made
 * again later with whatever Composer is passed in. invoke casts the composer and sets bit 0 of the
 * captured flag word. It runs that word through updateChangedFlags and passes all nineteen stored
 * values in constructor order, followed by the composer and the new word. Every field is final, so
 * each repeat of the call sees the same captured references.
 */
package app.textfield;

import mathutil.ViewCommand;
import mathutil.FormContentLambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.compose.ActionCallback;

import style.ComposeModifierState;
import androidx.compose.runtime.Composer;

/**
 * Implements the raw Kotlin Function2, so it fits wherever a (Composer, Int) -> Unit lambda is
 * expected; both arguments arrive as Object and are cast inside invoke.
 */
public final class BasicTextFieldContent implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * Holds a VisualTransformation and is passed as the sixth argument of BasicTextField; only its
     * position in the call matters, not its name.
     */
    public final VisualTransformation keyboardOptions;
    public final FormContentLambda keyboardActions;
    public final ViewCommand visualTransformation;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final app.ui.focus.MutableInteractionSource interactionSource;
    public final ComposeModifierState cursorBrush;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final ActionCallback contentPadding;
    public final TextFieldColors decorationBox;
    /**
     * Flag word from the original call; invoke ORs in bit 0 before use, so a stored 4 reaches
     * updateChangedFlags as 5 and a stored 5 stays 5.
     */
    public final int changed;

    /**
     * Copies each argument into its field without any check; null references are stored as given
     * and reach BasicTextField unchanged.
     */
    public BasicTextFieldContent(TextFieldValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, VisualTransformation keyboardOptions, FormContentLambda keyboardActions, ViewCommand visualTransformation, boolean singleLine, int minLines, int maxLines, app.ui.focus.MutableInteractionSource interactionSource, ComposeModifierState cursorBrush, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, ActionCallback contentPadding, TextFieldColors decorationBox, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A first argument that is not a Composer fails here with ClassCastException, before
        // anything is forwarded.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are built from the captured changed value with bit 1 set, and the incoming
        // changed value is only checked to be an Integer.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        // Argument order mirrors the constructor exactly, with the composer and updated flags
        // last; several neighbours share a type (four floats, two ints, two booleans), so
        // reordering fields or parameters would still compile while feeding values into the wrong
        // slots.
        TextFieldKt.BasicTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.cursorBrush, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.contentPadding, this.decorationBox, composer, updatedChanged);
        // Returns Kotlin's Unit object because Function2 callers expect it rather than null.
        return Unit.INSTANCE;
    }
}
