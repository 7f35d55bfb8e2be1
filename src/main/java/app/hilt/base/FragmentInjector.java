/*
 * Injection entry point that the Hilt base fragment casts its generated component to.
 */
package app.hilt.base;

public interface FragmentInjector {

   void inject(ProfilingFragment fragment);

}
