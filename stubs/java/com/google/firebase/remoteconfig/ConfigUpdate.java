// Stand-in for the unserved firebase-config library: the keys a real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
