/*
 * Chooses between two actions by variant. With 0 the target is a FolderFragment whose view model
 * gets onShareSelectedClick; any other value treats the target as a MutableState and stores
 * Boolean.FALSE in it. Either way Unit is returned.
 */
package app.garrinor;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CalvoRiaFlagAction implements Function0 {
    public final int variant;
    public final Object target;

    public CalvoRiaFlagAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CalvoRiaViewModel viewModel = ((FolderFragment) this.target).getViewModel();
                // A null view model makes getClass() throw here, so onShareSelectedClick is never
                // called on null.
                viewModel.getClass();
                viewModel.onShareSelectedClick();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
