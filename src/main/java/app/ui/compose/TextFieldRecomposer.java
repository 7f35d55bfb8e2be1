/*
 * Records the full argument list of a TextFields.TextField call, whose first value is a
 * TextFieldValue, and replays it with a supplied Composer. invoke hands back every stored field in
 * constructor order, adds one recomputed changed word plus the stored defaultsMask, and returns
 * Unit. All fields are final, so repeated calls draw with the same inputs.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import recompose.ChangedFlagsUtil;

import mathutil.ViewCommand;
import mathutil.FormContentLambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextFieldColors;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ComposeModifierState;
import androidx.compose.ui.Modifier;

public final class TextFieldRecomposer implements Function2 {
    public final TextFieldValue visualTransform;
    public final Function1 modifier;
    public final Modifier interaction;
    public final boolean isEnabled;
    public final TextStyle changedFlags;
    public final VisualTransformation changedFlags2;
    public final FormContentLambda enabled;
    public final ViewCommand keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource keyboardOptions;
    public final ComposeModifierState height;
    /**
     * This field holds the TextFieldColors argument; the changed-flag word is changedMask.
     */
    public final TextFieldColors changed;
    public final float startPadding;
    public final float topPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final int changedMask;
    public final int defaultsMask;

    /**
     * Each constructor parameter lands in the same slot of TextField, so order matters, and types
     * rather than names show what a slot holds, e.g. visualTransform carries the TextFieldValue
     * and changedFlags the TextStyle.
     */
    public TextFieldRecomposer(TextFieldValue visualTransform, Function1 modifier, Modifier interaction, boolean isEnabled, TextStyle changedFlags, VisualTransformation changedFlags2, FormContentLambda enabled, ViewCommand keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource keyboardOptions, ComposeModifierState height, TextFieldColors changed, float startPadding, float topPadding, float endPadding, float bottomPadding, int changedMask, int defaultsMask) {
        this.visualTransform = visualTransform;
        this.modifier = modifier;
        this.interaction = interaction;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.enabled = enabled;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.height = height;
        this.changed = changed;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.changedMask = changedMask;
        this.defaultsMask = defaultsMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the Composer; the second is ignored.
        Composer composer = (Composer) obj;
        // Bit 0 is set before conversion whatever was captured, e.g. a changedMask of 4 is
        // converted as 5.
        int iNextChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedMask | 1);
        // defaultsMask is forwarded unchanged on every replay.
        TextFields.TextField(this.visualTransform, this.modifier, this.interaction, this.isEnabled, this.changedFlags, this.changedFlags2, this.enabled, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.keyboardOptions, this.height, this.changed, this.startPadding, this.topPadding, this.endPadding, this.bottomPadding, composer, iNextChangedFlags, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
