/*
 * Holds two prebuilt composable lambdas that each render one line of checkout text. One uses the
 * title string with the label style; the other uses the empty-state string with the caption style
 * and a start padding. Each lambda wraps a stateless singleton Function2 that receives the
 * Composer and the changed flags, and both apply the same skip rule.
 */
package checkout;

import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.R;
import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;
import app.compose.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;

public final class CheckoutComposables {
    /**
     * The integer passed first is each lambda's fixed key in composition. The false argument
     * builds the lambda without tracking.
     */
    @NotNull
    public static final ComposableLambdaImpl errorTextLambda = new ComposableLambdaImpl(-1864904699, false, ErrorTextComposable.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl paddedTextLambda = new ComposableLambdaImpl(828466030, false, PaddedTextComposable.INSTANCE);

    public static final class ErrorTextComposable implements Function2 {
        public static final ErrorTextComposable INSTANCE = new ErrorTextComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // When the low two bits of the flags equal 2 and composer.getSkipping() is true, no text is
            // emitted and composer.skipToGroupEnd() is called instead.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Only the string resource, the label style and the composer are given real
                // values. The remaining parameters are passed as zeros, nulls and false.
                ComposeValues.text(StringResources_androidKt.stringResource(R.string.checkout_title, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, unnamed.Typography.labelStyle, composer, 0, 0, 65534);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class PaddedTextComposable implements Function2 {
        public static final PaddedTextComposable INSTANCE = new PaddedTextComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // Same skip rule as ErrorTextComposable: when composition can skip, no text is
            // emitted.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Differs from the title lambda in two ways: it adds a padding modifier built from
                // ComposeValues.paddingValues, and it passes changed flag 48 instead of 0.
                ComposeValues.text(StringResources_androidKt.stringResource(R.string.checkout_empty, composer, 0), PaddingKt.padding(Modifier.Companion, ComposeValues.paddingValues(1, 0.0f, 0.0f, 0.0f)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, unnamed.AppTypography.captionStyle, composer, 48, 0, 65532);
            }
            return Unit.INSTANCE;
        }
    }
}
