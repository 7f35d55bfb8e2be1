/*
 * Injection entry point whose inject call fills an AddTextFragment's dependencies.
 */
package addtext;

public interface ComponentInjector {
   void inject(AddTextFragment fragment);
}
