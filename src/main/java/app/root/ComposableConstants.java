/*
 * Holds one shared composable lambda, created when the class loads, that wraps
 * ComposableConstantsLambda.instance under a fixed key.
 */
package app.root;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableConstants {
    @NotNull
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(830665728, false, ComposableConstantsLambda.instance);
}
