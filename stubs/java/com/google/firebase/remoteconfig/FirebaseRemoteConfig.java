// Stand-in for the unserved firebase-config library: there is no config server, so the values are
// the defaults set locally (setDefaultsAsync); fetchAndActivate and activate complete at once with
// nothing new activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> signals = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read, so unlike the real client the minimum fetch interval changes
        // nothing.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setCustomSignals(CustomSignals customSignals) {
        // Signals merge into a map that no fetch ever sends, where the real client sends them to
        // the server with its fetches.
        signals.putAll(customSignals.values);
        return Tasks.forResult(null);
    }

    /** Kept; with no config server no real-time update ever arrives. */
    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    private synchronized String value(String key) {
        Object value = defaults.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return (long) Double.parseDouble(value(key));
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
