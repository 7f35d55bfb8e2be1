package app.savestate;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Values restored under one key are handed out one at a time, in order. Each registration returns
 * a handle that undoes only that registration.
 */
public interface SaveableRegistry {
    /**
     * Validates if the value can be saved by this registry.
     */
    boolean canBeSaved(
            @NotNull Object value
    );

    /**
     * Registers the value provider. The registry calls [valueProvider] when it is asked to save the
     * data.
     */
    @NotNull
    Registration registerProvider(
            @NotNull Function0 valueProvider,
            @NotNull String key
    );

    /**
     * The registration returned by [registerProvider].
     */
    interface Registration {
        /**
         * Unregisters the previously registered value provider.
         */
        void unregister();
    }

    /**
     * Returns and consumes the first restored value for the given key.
     */
    Object consumeRestored(
            @NotNull String key
    );
}
