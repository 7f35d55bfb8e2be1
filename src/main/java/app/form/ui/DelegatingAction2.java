package app.form.ui;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction2 implements Function0 {
    public final int mode;
    public final Object target;

    public DelegatingAction2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs target as a Function0. Any other mode treats target as LazyListState and
        // returns its visible items.
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return ((LazyListState) this.target).getLayoutInfo().getVisibleItemsInfo();
        }
    }
}
