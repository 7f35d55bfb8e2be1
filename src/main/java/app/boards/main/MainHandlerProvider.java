/*
 * Supplies a new Handler bound to the main looper on each invoke, so work posted to it runs on the
 * main thread.
 */
package app.boards.main;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
