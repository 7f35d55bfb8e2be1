/*
 * Composable lambda that forwards three captured ints and two callbacks to
 * OnboardingOptionKt.OnboardingOption, together with the Composer from its first argument, and
 * returns Unit.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import nextsteps.OnboardingOptionKt;



public final class StyledActionLambda implements Function2 {
    public final int width;
    public final int height;
    public final int spacing;
    public final Function0 onLeading;
    public final Function0 onTrailing;
    /**
     * The sixth int parameter is discarded; width, height, spacing and the leading and trailing
     * callbacks are kept in the order OnboardingOption takes them.
     */
    public StyledActionLambda(int width, int height, int spacing, Function0 onLeading, Function0 onTrailing, int unused) {
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Incoming flags are ignored; ChangedFlagsUtil.updateChangedFlags(1) is always passed.
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        OnboardingOptionKt.OnboardingOption(this.width, height, spacing, onLeading, onTrailing, composer, flags);
        return Unit.INSTANCE;
    }
}
