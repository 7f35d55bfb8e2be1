package app.ime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns Unit; the image loader's start callback, which has nothing to do.
 */
public final class UnitSupplier implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
