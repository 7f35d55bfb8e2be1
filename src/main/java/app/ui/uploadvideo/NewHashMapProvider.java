/*
 * Returns a new, empty HashMap on every invoke, never a shared instance.
 */
package app.ui.uploadvideo;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class NewHashMapProvider implements Function0 {
    @Override
    public final Object invoke() {
        return new HashMap<>();
    }
}
