/*
 * Holds one shared composable lambda with a fixed key around EmptyContentLambda, so invoking it
 * renders nothing.
 */
package app.pagetemplates;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PageTemplateComposables {
  @NotNull
  public static final ComposableLambdaImpl content =
      new ComposableLambdaImpl(-1087134859, false, EmptyContentLambda.INSTANCE);
}
