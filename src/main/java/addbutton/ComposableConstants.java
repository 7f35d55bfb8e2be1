/*
 * Holds one ComposableLambdaImpl, created once at class load around
 * ComposableConstantsLambda.INSTANCE with tracking turned off.
 */
package addbutton;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableConstants {
    @NotNull
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(378832903, false, ComposableConstantsLambda.INSTANCE);

}
