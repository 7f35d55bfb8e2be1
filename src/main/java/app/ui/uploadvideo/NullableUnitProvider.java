/*
 * Returns Unit for kind 0 and DefaultValue.INSTANCE for any other kind, fixed at construction.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableUnitProvider implements Function0 {
    /**
     * Only 0 is special; negative or large values take the default branch.
     */
    public final int kind;

    public NullableUnitProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return values.DefaultValue.INSTANCE;
        }
    }
}
