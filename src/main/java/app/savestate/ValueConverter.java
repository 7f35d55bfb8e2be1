package app.savestate;

import org.jetbrains.annotations.NotNull;

/**
 * restore must accept exactly what save returned and rebuild the original value from it.
 */
public interface ValueConverter<Original, Saveable> {
    /**
     * Converts value to something a [SaveableRegistry] can save
     */
    Saveable save(@NotNull SaveScope saveScope, Original value);

    /**
     * Restores value from what was returned from [save]
     */
    Original restore(@NotNull Saveable saveable);
}
