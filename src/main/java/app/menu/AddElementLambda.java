/*
 * Composable slot that draws the add-element icon from the given resource id, tinted with
 * ColorTokens.iconColor and passing "Add element" as its text.
 */
package app.menu;

import app.painterresources.PainterFactory;

import app.icons.AnalyticsEvent;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ColorTokens;

public final class AddElementLambda implements Function2 {

    public final int iconRes;

    public AddElementLambda(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = ((Number) changed).intValue();
        // When nothing changed and skipping is allowed, the icon from the previous composition is
        // kept.
        if ((changedValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The tint is read on each draw, not captured when the lambda is built.
            long tint = ColorTokens.iconColor;
            AnalyticsEvent.Icon(
                    PainterFactory.painterResource(iconRes, composer2, 0),
                    "Add element",
                    Modifier.Companion, tint,
                    composer2,
                    432, 0);
        }
        return Unit.INSTANCE;
    }
}
