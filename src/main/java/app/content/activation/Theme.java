/*
 * Models a light or dark theme choice as two stateless marker classes, each with one shared static
 * instance.
 */
package app.content.activation;

import org.jetbrains.annotations.NotNull;

public interface Theme {

    public static final class LightTheme implements Theme {
        @NotNull
        public static final LightTheme instance = new LightTheme();
    }

    public static final class DarkTheme implements Theme {
        @NotNull
        public static final DarkTheme instance = new DarkTheme();
    }
}
