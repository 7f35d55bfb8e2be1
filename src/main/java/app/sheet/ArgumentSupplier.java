/*
 * One class serving two lambdas, selected by $r8$classId. Id 0 treats the stored object as a
 * BottomSheetFragment and returns its initial state argument. Any other id treats the stored
 * object as a Function0, runs it and returns Unit.
 */
package app.sheet;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArgumentSupplier implements Function0 {
    public final int $r8$classId;
    public final Object this$0;

    public ArgumentSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        // 0 reads the initial sheet state (default 4); otherwise runs the wrapped action
        switch (this.$r8$classId) {
            case 0:
                BaseBundle arguments = ((BottomSheetFragment) this.this$0).getArguments();
                // With no arguments bundle the result is 4. A bundle that lacks INITIAL_STATE_ARG
                // instead yields getInt's default of 0.
                return arguments != null ? arguments.getInt("INITIAL_STATE_ARG") : 4;
            default:
                ((Function0) this.this$0).invoke();
                return Unit.INSTANCE;
        }
    }
}
