package app.di2;

/**
 * Holds only the app component; no retained or activity component is reachable from it.
 */
public final class ServiceComponentHolder {
  public final AppComponentImpl singletonImpl;

  public ServiceComponentHolder(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }
}
