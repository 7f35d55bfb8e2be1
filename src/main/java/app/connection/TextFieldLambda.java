/*
 * Holds twelve values and passes them to ConnectionDialogsKt.NeonDialog each time Compose restarts
 * this lambda with a composer. The only value computed from the fields is the changed mask. The
 * rest are passed through unchanged, with iconId cast to Function2, so NeonDialog's parameter list
 * and this constructor must change together.
 */
package app.connection;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws NeonDialog with every value captured at construction.
 */
public final class TextFieldLambda implements Function2 {
    public final Function0 onSubmit;
    public final Function0 onPressed;
    /**
     * Holds a composable lambda, not a resource id; invoke casts it to Function2 for NeonDialog.
     */
    public final ComposableLambda iconId;
    public final TextStyle textColor;
    public final TextStyle textStyle;
    public final float textSize;
    public final int primaryId;
    public final int secondaryId;
    public final int tertiaryId;
    /**
     * Used in invoke as the base of the changed mask, not as a padding value.
     */
    public final int paddingStart;
    /**
     * Passed as the last int argument of NeonDialog, after the composer and the changed mask.
     */
    public final int paddingEnd;
    public final int flags;

    /**
     * Arguments are passed on to NeonDialog in this same order, not in field declaration order.
     */
    public TextFieldLambda(int primaryId, int secondaryId, int tertiaryId, TextStyle textColor,
                           Function0 onSubmit, int flags, TextStyle textStyle,
                           Function0 onPressed, float textSize, ComposableLambda iconId,
                           int paddingStart, int paddingEnd) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
        this.textColor = textColor;
        this.onSubmit = onSubmit;
        this.flags = flags;
        this.textStyle = textStyle;
        this.onPressed = onPressed;
        this.textSize = textSize;
        this.iconId = iconId;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        ((Integer) p1).getClass();
        // OR-ing with 1 sets the lowest bit, so a stored value of 6 becomes 7 and a value of 7
        // stays 7.
        int c = ChangedFlagsUtil.updateChangedFlags(paddingStart | 1);
        ConnectionDialogsKt.NeonDialog(primaryId, secondaryId, tertiaryId, textColor, onSubmit, flags,
                textStyle, onPressed, textSize, (Function2) iconId, ww, c, paddingEnd);
        return Unit.INSTANCE;
    }
}
