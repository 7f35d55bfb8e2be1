package app.di2;

/**
 * Holds only the app component, with no activity or retained component.
 */
public final class FragmentComponentHolder {
  public final AppComponentImpl singletonImpl;

  public FragmentComponentHolder(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }
}
