package app.prefs;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the "environments" preferences from the context, fetched again on every
 * invoke.
 */
public final class EnvironmentPrefsProvider implements Function0 {
    public final Context context;

    public EnvironmentPrefsProvider(Context context) {
        this.context = context;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 is MODE_PRIVATE.
        return this.context.getSharedPreferences("environments", 0);
    }
}
