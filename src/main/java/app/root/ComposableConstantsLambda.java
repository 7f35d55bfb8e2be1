package app.root;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableConstantsLambda implements Function2 {
    public static final ComposableConstantsLambda instance = new ComposableConstantsLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // Draws nothing; when the low two flag bits are 2 it lets the composer skip.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.i()) {
                composer.C();
            }
        }
        return Unit.a;
    }
}
