/*
 * An injection entry point whose one method fills in a KeyboardInstalledFragment's dependencies.
 */
package app.onboarding2;

public interface FragmentInjector {
    void inject(KeyboardInstalledFragment keyboardInstalledFragment);
}
