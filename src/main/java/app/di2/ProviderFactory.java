package app.di2;


import dagger.internal.DoubleCheck;

public final class ProviderFactory {
  /**
   * Each call builds a new wrapped provider for the given component and ordinal.
   */
  public static se.d_2 createProvider(final AppComponentImpl component, final int ordinal) {
    return DoubleCheck.a(new AppComponentImpl.SwitchingProvider<>(component, ordinal));
  }
}
