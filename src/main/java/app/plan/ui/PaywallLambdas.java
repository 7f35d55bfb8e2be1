/*
 * Holds one shared composable lambda with a fixed key whose body, SkippableContent, emits nothing.
 */
package app.plan.ui;


import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PaywallLambdas {
    @NotNull
    public static final ComposableLambdaImpl paywallLambda = new ComposableLambdaImpl(-670404923, false, SkippableContent.instance);
}
