/*
 * Composable content that draws a Surface with a rounded shape and ColorValues.surfaceColor, and
 * puts the remaining captured values into a nested composable lambda for its body. Only padding is
 * used here, to build the modifier. The flags, texts, style lambda and callbacks go to a
 * ComposableBridge, which ComposableLambda2.composableLambda wraps under a fixed key. Like the
 * other content lambdas, it skips when the incoming changed value allows.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import colors.ColorValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambda2;

import material.SurfaceComposable;

import androidx.compose.runtime.Composer;

import shapes.CircleShapeHelper;
import shapes.RoundedShape;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class SurfaceContent implements Function2 {
    public final float padding;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0<Unit> onClick;
    public final float width;
    public final String title;
    public final ComposableLambda style;
    public final String label;
    public final Function0<Unit> onAction;
    public final String message;
    public final Function0<Unit> onDismiss;
    public final int flags;

    public SurfaceContent(
            float padding, boolean enabled, boolean readOnly,
            Function0 onClick, float width, String title, ComposableLambda style,
            String label, Function0 onAction, String message, Function0 onDismiss, int flags
    ) {
        this.padding = padding;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.width = width;
        this.title = title;
        this.style = style;
        this.label = label;
        this.onAction = onAction;
        this.message = message;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer)p1;
        int w = ((Number)p2).intValue();
        // The group is skipped only when the low two bits of w equal 2 and the composer is
        // skipping. Any other value, such as 0 or 1, rebuilds the shape, modifier and content
        // lambda.
        if (((w & 3) != 2 || !c.getSkipping())) {
            // The shape and color come from shared helpers, so every SurfaceContent draws with the
            // same shape and color; only padding varies the modifier.
            RoundedShape s = CircleShapeHelper.roundedShape(19);
            long color = ColorValues.surfaceColor;
            Modifier m = PaddingKt.i(
                    SizeKt.e(Modifier.Companion, 1.0F), padding, 0.0F, 2);
            // The key 333084772 is the same on every pass and is passed together with the
            // composer. The bridge receives every field except padding, in this order.
            ComposableLambda lambda = ComposableLambda2.composableLambda(
                    333084772, new ComposableBridge(
                    enabled, readOnly, onClick, width,
                    title, style, label, onAction,
                    message, onDismiss, flags), c);
            // The content lambda goes in just before the composer and the two flag words.
            SurfaceComposable.Surface(m, s, color, 0L,
                    null, 0.0F,
                    lambda, c, 1573248, 56);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
