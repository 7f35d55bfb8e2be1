/*
 * Defines three alignment choices as stateless marker classes under one interface. Each class
 * exposes a single shared static instance, so callers can use that instance instead of building
 * new ones.
 */
package app.content.activation;

import org.jetbrains.annotations.NotNull;

public interface Alignment {

    public static final class StartAlignment implements Alignment {
        @NotNull
        public static final StartAlignment instance = new StartAlignment();
    }

    public static final class CenterAlignment implements Alignment {
        @NotNull
        public static final CenterAlignment instance = new CenterAlignment();
    }

    public static final class EndAlignment implements Alignment {
        @NotNull
        public static final EndAlignment instance = new EndAlignment();
    }
}
