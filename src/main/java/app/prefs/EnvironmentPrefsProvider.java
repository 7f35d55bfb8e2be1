package app.prefs;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the "environments" preferences from the factory's context, fetched again on every
 * invoke.
 */
public final class EnvironmentPrefsProvider implements Function0 {
    public final HashMapFactory factory;

    public EnvironmentPrefsProvider(HashMapFactory factory) {
        this.factory = factory;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 is MODE_PRIVATE.
        return this.factory.context.getSharedPreferences("environments", 0);
    }
}
