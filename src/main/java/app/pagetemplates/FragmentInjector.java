/*
 * Injection entry point that the generated component implements to fill a PageTemplateFragment's
 * dependencies.
 */
package app.pagetemplates;

public interface FragmentInjector {
  void inject(PageTemplateFragment fragment);
}
