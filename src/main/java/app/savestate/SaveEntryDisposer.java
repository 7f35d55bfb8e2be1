/*
 * Disposal step for one BoardComposables entry. When shouldSave is set it records the entry's
 * saved state in the owner's map, and it then drops this.key from the owner's registry.
 */
package app.savestate;

import runtime.ComposableDelegates;

import java.util.List;
import java.util.Map;

public final class SaveEntryDisposer implements ComposableDelegates {
    public final BoardComposables.Entry entry;
    public final BoardComposables owner;
    public final Object key;

    public SaveEntryDisposer(BoardComposables.Entry entry, BoardComposables owner, Object key) {
        this.entry = entry;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        Map<Object, Map<String, List<Object>>> savedStateMap = this.owner.savedStateMap;
        Object key = this.entry.key;
        if (this.entry.shouldSave) {
            Map<String, List<Object>> savedState = this.entry.provider.performSave();
            // An empty save removes any older state for the key instead of storing an empty map.
            if (savedState.isEmpty()) {
                savedStateMap.remove(key);
            } else {
                savedStateMap.put(key, savedState);
            }
        }
        // Runs whether or not shouldSave is set, and uses this.key, not entry.key.
        this.owner.registry.remove(this.key);
    }
}
