/*
 * Helpers for platform back handling: one wraps a Kotlin function in an OnBackInvokedCallback, and
 * the others register or unregister such a callback on the dispatcher found from a view. Register
 * and unregister take Object, so the callback can be held without the platform type. Unregister
 * must be given the same object that was registered.
 */
package app.ui.layout2;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BackCallbacksKt {
    
    @NotNull
    public static final OnBackInvokedCallback createOnBackInvokedCallback(Function0<Unit> function0) {
        return new BackCallbackAdapter(function0);
    }

    public static final void registerBackCallback(@NotNull View view, Object obj) {
        // Anything that is not an OnBackInvokedCallback, including null, is ignored, and so is a
        // view with no dispatcher.
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                // registered with overlay priority
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    public static final void unregisterBackCallback(@NotNull View view, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj);
            }
        }
    }
}
