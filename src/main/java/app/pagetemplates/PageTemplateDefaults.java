/*
 * Holds only a static $stable constant of 0 and has no behaviour.
 */
package app.pagetemplates;

public final class PageTemplateDefaults {
  public static final int $stable = 0;
}
