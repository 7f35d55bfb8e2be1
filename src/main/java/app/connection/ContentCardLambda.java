/*
 * Composable body that draws a full-width rounded surface and fills it with ConnectionInfoContent,
 * built from the ten values captured here. Compose calls invoke with the composer and a changed
 * mask. Unless the mask and the composer together allow a skip, each call builds the modifier,
 * shape and color. It then wraps a new ConnectionInfoContent in a composable lambda created
 * through the current composer and hands that lambda to Surface as its content.
 */
package app.connection;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import graphics.ColorValues;

import androidx.compose.material3.SurfaceKt;

import shapes.CircleShapeHelper;
import shapes.RoundedShape;

import androidx.compose.runtime.internal.ComposableLambda;
import composables.ComposableLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class ContentCardLambda implements Function2 {
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onConfirm;

    public final float elevation;
    public final int minWidth;
    public final int minHeight;
    public final int padding;
    public final int maxLines;
    public final TextStyle textStyle;
    public final TextStyle subtitleStyle;
    /**
     * It is a composable lambda, not a color value; it is passed on unchanged as the fourth
     * argument of ConnectionInfoContent.
     */
    public final ComposableLambda contentColor;

    /**
     * The parameters are not in field order; ConnectionInfoContent receives them in this
     * constructor's order, from elevation through onDismiss, so the two signatures have to change
     * together.
     */
    public ContentCardLambda(float elevation, int minWidth, int minHeight, ComposableLambda contentColor,
                             int padding, TextStyle textStyle, int maxLines, TextStyle subtitleStyle,
                             Function0 onConfirm, Function0 onDismiss) {
        this.elevation = elevation;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.contentColor = contentColor;
        this.padding = padding;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.subtitleStyle = subtitleStyle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        // Same skip rule as the other bodies here: low two bits equal to 2, plus a composer that
        // allows skipping, leaves the group untouched.
        if ((((Number) p1).intValue() & 3) == 2 && ww.getSkipping()) {
            ww.skipToGroupEnd();
        } else {
            float f = 36;
            Modifier mod = SizeKt.e(Modifier.Companion.a, 1.0F);
            mod = PaddingKt.i(mod, f, 0.0F, 2);
            RoundedShape shape = CircleShapeHelper.roundedShape(19);
            long c = ColorValues.surfaceColor;

            // A new ConnectionInfoContent is made on every call that is not skipped, so the
            // content always gets the values currently held in these fields.
            SurfaceKt.Surface(mod, shape, c, 0L, null, 0.0F,
                    ComposableLambda2.create(1012826387,
                            new ConnectionInfoContent(elevation, minWidth, minHeight,
                                    contentColor, padding, textStyle, maxLines, subtitleStyle,
                                    onConfirm, onDismiss), ww),
                    ww, 1573254, 56);
        }

        return Unit.INSTANCE;
    }
}
