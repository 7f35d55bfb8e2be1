/*
 * Captures the sixteen arguments of a TextFieldKt.BasicValueField call for a TextFieldValue so
 * that the call can be replayed with a later Composer. invoke checks the type of its second
 * argument and then ignores it. It sets bit 0 of the captured flag word, runs the word through
 * updateChangedFlags, and forwards the stored values in constructor order, then the composer and
 * the new word.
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
 * Raw Function2, so invoke takes and casts plain Objects.
 */
public final class OutlinedTextFieldContent implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * A Function2 that is passed straight through as the sixth argument; this class never calls
     * it.
     */
    public final Function2 label;
    public final VisualTransformation keyboardOptions;
    public final FormContentLambda keyboardActions;
    public final ViewCommand visualTransformation;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final app.ui.focus.MutableInteractionSource interactionSource;
    public final ComposeModifierState colors;
    public final ActionCallback contentPadding;
    public final TextFieldColors decorationBox;
    /**
     * Private, unlike the other fields, so only invoke reads it; for example, 0x10 becomes 0x11
     * once bit 0 is set.
     */
    private final int changed;

    /**
     * Stores each argument as given; no copies or null checks are made.
     */
    public OutlinedTextFieldContent(TextFieldValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, Function2 label, VisualTransformation keyboardOptions, FormContentLambda keyboardActions, ViewCommand visualTransformation, boolean singleLine, int minLines, int maxLines, app.ui.focus.MutableInteractionSource interactionSource, ComposeModifierState colors, ActionCallback contentPadding, TextFieldColors decorationBox, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Fails with ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flag word given to updateChangedFlags is the captured changed value of the call.
        // The incoming changed value is only checked to be an Integer.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        // Positions must match BasicValueField exactly, because two ints and two booleans sit
        // among the arguments and a swap would still compile.
        TextFieldKt.BasicValueField(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.label, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.colors, this.contentPadding, this.decorationBox, composer, updatedChanged);
        // Kotlin callers expect Unit from a Function2, not null.
        return Unit.INSTANCE;
    }
}
