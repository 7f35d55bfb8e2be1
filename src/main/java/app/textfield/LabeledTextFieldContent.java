/*
 * Captures the arguments of a TextFieldKt.BasicStringField call, whose first argument is a String,
 * so the call can be repeated with a new Composer. invoke checks that its second argument is an
 * Integer and then ignores it. It sets bit 0 of the stored flag word, passes the word through
 * updateChangedFlags, and forwards all sixteen captured values in constructor order with the
 * composer and the new flags.
 */
package app.textfield;

import mathutil.ViewCommand;
import mathutil.FormContentLambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.compose.ActionCallback;

import style.ComposeModifierState;
import androidx.compose.runtime.Composer;

/**
 * Raw Function2 implementation; the composer and flag arguments arrive as Object and are cast in
 * invoke.
 */
public final class LabeledTextFieldContent implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final VisualTransformation keyboardOptions;
    public final FormContentLambda keyboardActions;
    public final ViewCommand singleLine;
    /**
     * Stores a boolean; it is the tenth argument of BasicStringField.
     */
    public final boolean minLines;
    public final int maxLines;
    public final int interactionSource;
    public final app.ui.focus.MutableInteractionSource colors;
    public final ComposeModifierState contentPadding;
    public final ActionCallback decorationBox;
    public final TextFieldColors value;
    /**
     * Flag word from the original call site, fixed for the life of the object.
     */
    public final int changedFlags;

    /**
     * Assigns every argument to its field with no checks, so nulls pass straight through to
     * BasicStringField.
     */
    public LabeledTextFieldContent(String label, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, Function2 placeholder, VisualTransformation keyboardOptions, FormContentLambda keyboardActions, ViewCommand singleLine, boolean minLines, int maxLines, int interactionSource, app.ui.focus.MutableInteractionSource colors, ComposeModifierState contentPadding, ActionCallback decorationBox, TextFieldColors value, int changedFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the captured word feeds the new flags: a captured 8 becomes 8 | 1 = 9 before
        // updateChangedFlags, whatever value invoke received.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
        // Composer and updated flags follow all sixteen captured values; the order must match
        // BasicStringField's parameters position by position.
        TextFieldKt.BasicStringField(this.label, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.placeholder, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.colors, this.contentPadding, this.decorationBox, this.value, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
