/*
 * Captures seventeen arguments of a TextFieldKt.OutlinedTextField call plus a trailing int, so the
 * call can be made again with a new Composer. invoke checks the type of its second argument and
 * then ignores it. It builds the flag word from a fixed constant through updateChangedFlags and
 * forwards every stored value in constructor order. The composer, that word and defaultFlags come
 * last.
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

import style.StyleState;
import androidx.compose.runtime.Composer;

/**
 * Raw Function2 whose invoke casts its Object arguments.
 */
public final class TextFieldOutlined implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final FormContentLambda keyboardOptions;
    public final ViewCommand keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation label;
    public final Function1 placeholder;
    public final app.ui.focus.MutableInteractionSource colors;
    public final StyleState interactionSource;
    public final composable.ComposableLambda contentPadding;
    public final ActionCallback decorationBox;
    /**
     * Holds a TextFieldColors, not a flag word; it is the seventeenth argument, placed just before
     * the composer.
     */
    public final TextFieldColors changedFlags;
    /**
     * Forwarded unchanged as the final argument after the updated flag word.
     */
    public final int defaultFlags;

    /**
     * Stores the captured values as given, with no copies or checks.
     */
    public TextFieldOutlined(TextFieldValue value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, TextStyle textStyle, FormContentLambda keyboardOptions, ViewCommand keyboardActions, boolean singleLine, int minLines, int maxLines, VisualTransformation label, Function1 placeholder, app.ui.focus.MutableInteractionSource colors, StyleState interactionSource, composable.ComposableLambda contentPadding, ActionCallback decorationBox, TextFieldColors changedFlags, int changed, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.label = label;
        this.placeholder = placeholder;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The word given to updateChangedFlags is the constant 100663345 on every call, so neither
        // a captured word nor the incoming argument affects it.
        int updatedChanged = recompose.ChangedFlagsUtil.updateChangedFlags(100663345);
        // After the composer come two ints: the updated flag word, then defaultFlags as captured.
        TextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.label, this.placeholder, this.colors, this.interactionSource, this.contentPadding, this.decorationBox, this.changedFlags, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
