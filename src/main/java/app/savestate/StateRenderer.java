/*
 * Contract for rendering composable content under a key and for resetting whatever is held for a
 * key.
 */
package app.savestate;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public interface StateRenderer {
     void render(
            @NotNull Object key,
            @NotNull Function2 content,
            Composer composer,
            int changed
    );

     void reset(@NotNull Object key);
}
