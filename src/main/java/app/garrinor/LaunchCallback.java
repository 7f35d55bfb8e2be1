/*
 * Callback that, when invoked, makes the host fragment's view model store images. The discarded
 * getClass() call throws NullPointerException first if getViewModel returned null.
 */
package app.garrinor;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCallback implements Function0 {
    public final FolderFragment host;

    public LaunchCallback(FolderFragment host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        CalvoRiaViewModel viewModel = this.host.getViewModel();
        viewModel.getClass();
        viewModel.storeImages();
        return Unit.INSTANCE;
    }
}
