/*
 * Holds one ComposableLambda, created once when the class loads, that wraps the shared
 * HighlightedTextLambda instance under a fixed key, so every user reads the same object.
 */
package app.connection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableCache {
    @NotNull
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-265019464, false, HighlightedTextLambda.instance);
}
