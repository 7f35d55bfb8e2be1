/*
 * Holds two shared composable lambdas, one for the attach label and one for the attach icon. Each
 * wraps a stateless singleton body with a fixed key and tracking turned off.
 */
package app.mail.ui;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AttachComposables {

    @NotNull
    public static final ComposableLambdaImpl attachLabelLambda = new ComposableLambdaImpl(-192407724, false, AttachLabelContent.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl attachIconLambda = new ComposableLambdaImpl(-1917249962, false, AttachIconContent.INSTANCE);
}
