/*
 * Supplies a new Handler bound to the main looper on every call, for posting work to the main
 * thread.
 */
package app.postmessage;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
