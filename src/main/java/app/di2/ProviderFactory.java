/*
 * Makes a DoubleCheck-wrapped SwitchingProvider for one ordinal, so the first value it creates is
 * reused afterwards.
 */
package app.di2;


import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProviderFactory {
  public static Provider createProvider(final AppComponentImpl component, final int ordinal) {
    return DoubleCheck.provider(new AppComponentImpl.SwitchingProvider<>(component, ordinal));
  }
}
