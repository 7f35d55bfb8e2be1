/*
 * Captures seventeen arguments of a TextFieldKt.StringTextField call whose first argument is a
 * String, so the call can be repeated with the Composer given to invoke. invoke checks that its
 * second argument is an Integer and then drops it. It takes the captured flag word, sets bit 0,
 * passes it through updateChangedFlags, and forwards all stored values in constructor order,
 * followed by the composer and the new word.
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

import style.StyleState;
import androidx.compose.runtime.Composer;

/**
 * Raw Function2; both invoke arguments are plain Objects that are cast inside.
 */
public final class TextFieldStyled implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final FormContentLambda keyboardOptions;
    public final ViewCommand keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation interactionSource;
    public final Function1 colors;
    public final app.ui.focus.MutableInteractionSource contentPadding;
    public final StyleState decorationBox;
    public final composable.ComposableLambda visualTransformation;
    public final ActionCallback value;
    /**
     * Holds a TextFieldColors, not a flag word; it is the last captured value, just before the
     * composer.
     */
    public final TextFieldColors changedFlags;
    /**
     * The only private field, read solely by invoke; a stored 12 becomes 13 once bit 0 is set.
     */
    private final int changed;

    /**
     * Copies each argument to its field with no checks, so nulls reach StringTextField unchanged.
     */
    public TextFieldStyled(String label, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, FormContentLambda keyboardOptions, ViewCommand keyboardActions, boolean singleLine, int minLines, int maxLines, VisualTransformation interactionSource, Function1 colors, app.ui.focus.MutableInteractionSource contentPadding, StyleState decorationBox, composable.ComposableLambda visualTransformation, ActionCallback value, TextFieldColors changedFlags, int changed) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.visualTransformation = visualTransformation;
        this.value = value;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any first argument other than a Composer fails here with ClassCastException.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flag word given to updateChangedFlags is the captured changed value of the call.
        // The incoming changed value is only checked to be an Integer.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        // Positions must match StringTextField exactly; two ints and two booleans among them mean
        // a swap would still compile.
        TextFieldKt.StringTextField(this.label, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.colors, this.contentPadding, this.decorationBox, this.visualTransformation, this.value, this.changedFlags, composer, updatedChanged);
        // Function2 callers in Kotlin expect the Unit object, not null.
        return Unit.INSTANCE;
    }
}
