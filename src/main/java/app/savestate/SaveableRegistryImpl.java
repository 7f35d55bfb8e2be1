/*
 * Keeps restored values and value providers, both keyed by string. consumeRestored hands out
 * restored values one at a time per key. registerProvider appends a provider and returns a
 * Registration that removes just that one. performSave collects current provider values on top of
 * whatever is still unconsumed and checks each value with validator.
 */
package app.savestate;

import collections.ArraysKtHelper;
import collections.MapUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The implementation of [SaveableRegistry] class.
 */
public final class SaveableRegistryImpl implements SaveableRegistry {
    @NotNull
    public final Function1<Object, Boolean> validator;
    @NotNull
    public final LinkedHashMap<String, List<Object>> restored;
    /**
     * Several providers may share one key, and their list keeps registration order.
     */
    @NotNull
    public final LinkedHashMap<String, List<Function0<Object>>> providers;

    public SaveableRegistryImpl(Map<String, ? extends List<? extends Object>> map, @NotNull Function1<Object, Boolean> validator) {
        this.validator = validator;
        // A null map gives an empty registry.
        this.restored = map != null ? MapUtils.toMutableMap(map) : new LinkedHashMap<>();
        this.providers = new LinkedHashMap<>();
    }

    @Override
    public final boolean canBeSaved(@NotNull Object value) {
        return this.validator.invoke(value);
    }

    @NotNull
    public final Map<String, List<Object>> performSave() {
        // Unconsumed restored entries are kept, and a provider key replaces its entry. For
        // example, restored a=[1] with a provider for a returning 2 yields a=[2].
        Map<String, List<Object>> map = MapUtils.toMutableMap(this.restored);

        for (Map.Entry<String, List<Function0<Object>>> entry : providers.entrySet()) {
            String str = entry.getKey();
            List<Function0<Object>> list = entry.getValue();

            if (list.size() == 1) {
                Object value = list.get(0).invoke();
                // A null from a lone provider writes nothing, so any unconsumed restored entry for
                // that key stays.
                if (value != null) {
                    if (this.canBeSaved(value)) {
                        map.put(str, ArraysKtHelper.listOf(value));
                    } else {
                        String unsaveableMessage = SaveMessages.unsaveableMessage(value);
                        // An unsaveable value aborts the whole save with IllegalStateException.
                        throw new IllegalStateException(unsaveableMessage.toString());
                    }
                }

            } else {
                // Nulls are kept so positions match provider order: providers returning null and 5
                // give [null, 5].
                ArrayList<Object> arrayList = new ArrayList<>(list.size());

                for (Function0<Object> function0 : list) {
                    Object value = function0.invoke();
                    if (value != null && !this.canBeSaved(value)) {
                        String unsaveableMessage = SaveMessages.unsaveableMessage(value);
                        throw new IllegalStateException(unsaveableMessage.toString());
                    }
                    arrayList.add(value);
                }

                map.put(str, arrayList);
            }
        }

        return map;
    }

    @Override
    public final Object consumeRestored(@NotNull String str) {
        // Pops the head of the list. ["x","y"] returns "x" and leaves ["y"]; the next call returns
        // "y" and removes the key.
        List remove = this.restored.remove(str);
        if (remove == null || remove.isEmpty()) {
            return null;
        } else {
            if (remove.size() > 1) {
                this.restored.put(str, remove.subList(1, remove.size()));
            }
            return remove.get(0);
        }
    }

    @NotNull
    @Override
    public final Registration registerProvider(@NotNull Function0 function0, @NotNull String key) {
        // A key made only of whitespace counts as blank
        boolean blank = true;
        // An empty key skips the loop and stays blank, so "" and "  " throw while " a" passes.
        for (int i = 0; i < key.length(); i++) {
            if (!CharsKt.isWhitespace(key.charAt(i))) {
                blank = false;
                break;
            }
        }
        if (blank) {
            throw new IllegalArgumentException("Registered key is empty or blank".toString());
        }

        List<Function0<Object>> values = this.providers.get(key);
        if (values == null) {
            values = new ArrayList<>();
            this.providers.put(key, values);
        }
        values.add(function0);


        return new Registration() {
            @Override
            public final void unregister() {
                // Removing and then re-putting drops the key once its last provider is gone, and
                // moves a surviving key to the end of iteration order.
                List<Function0<Object>> values = providers.remove(key);
                if (values != null) {
                    values.remove(function0);
                }

                if (values != null && !values.isEmpty()) {
                    providers.put(key, values);
                }
            }
        };
    }
}
