package app.connection;

import composables.ComposableLambda;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one lambda built at class load and shared by all callers.
 */
public final class ComposableCache {
    @NotNull
    public static final ComposableLambda composableLambda = new ComposableLambda(-265019464, false, HighlightedTextLambda.instance);
}
