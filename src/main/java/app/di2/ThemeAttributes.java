/*
 * Holds styleableIds, a one-element static int array shared by all callers.
 */
package app.di2;

public final class ThemeAttributes {
  public static final int[] styleableIds = new int[] {0x7f04042a}
  ;
}
