package app.ui.layout2;

import android.window.OnBackInvokedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The platform back callback that BackCallbacksKt.createOnBackInvokedCallback returns: each back
 * gesture runs the wrapped function.
 */
final class BackCallbackAdapter implements OnBackInvokedCallback {
    private final Function0<Unit> onBack;

    BackCallbackAdapter(Function0<Unit> onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        this.onBack.invoke();
    }
}
