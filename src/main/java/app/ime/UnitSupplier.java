package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns Unit after forcing the service class to initialise.
 */
public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        int i = BoardsInputMethodService.$r8$clinit;
        return Unit.INSTANCE;
    }
}
