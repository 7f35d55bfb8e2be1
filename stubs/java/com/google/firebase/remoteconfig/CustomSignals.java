// Stand-in for the unserved firebase-config library: key/value signals sent with a fetch.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class CustomSignals {
    final Map<String, String> values;

    CustomSignals(Map<String, String> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, String> values = new HashMap<>();

        /**
         * Takes only strings, while the real builder also accepts long and double values.
         */
        public Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public CustomSignals build() {
            return new CustomSignals(new HashMap<>(values));
        }
    }
}
