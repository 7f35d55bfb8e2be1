package app.savestate;

import org.jetbrains.annotations.NotNull;

/**
 * Passed to ValueConverter.save so a converter can check what will be accepted.
 */
public interface SaveScope {
    /**
     * Validates if the value can be saved by this registry.
     */
    boolean canBeSaved(
            @NotNull Object value
    );
}
