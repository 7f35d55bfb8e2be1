package app.di2;

public final class ProviderFactory {
  /**
   * Each call builds a new wrapped provider for the given component and ordinal.
   */
  public static se.d_2 createProvider(final AppComponentImpl component, final int ordinal) {
    return se.a_2.a(new AppComponentImpl.SwitchingProvider<>(component, ordinal));
  }
}
