/*
 * Wraps a boolean in an AtomicBoolean so that threads can read and change it atomically; the
 * constructor argument sets its starting value.
 */
package atomic;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class AtomicFlag {
    @NotNull
    public final AtomicBoolean flag;

    public AtomicFlag(boolean z) {
        this.flag = new AtomicBoolean(z);
    }
}
