/*
 * Exposes one shared instance created at class initialization; the class has no other members.
 */
package app.types;

import org.jetbrains.annotations.NotNull;

public final class NoOpHolder {
    @NotNull
    public static final NoOpHolder instance = new NoOpHolder();
}
