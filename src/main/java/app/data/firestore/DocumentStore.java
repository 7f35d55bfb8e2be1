/*
 * Exposes changes as a mutable state flow and saves string values.
 */
package app.data.firestore;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface DocumentStore {
    @NotNull
    MutableStateFlow getChanges();

    void saveValue(@NotNull String value);
}
