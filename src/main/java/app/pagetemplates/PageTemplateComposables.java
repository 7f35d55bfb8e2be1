package app.pagetemplates;

import org.jetbrains.annotations.NotNull;

/**
 * Shared content slot that wraps EmptyContentLambda, which composes nothing.
 */
public final class PageTemplateComposables {
  @NotNull
  public static final e0.a_2 content =
      new e0.a_2(-1087134859, false, EmptyContentLambda.INSTANCE);
}
