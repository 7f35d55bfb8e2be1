package app.di2;

/**
 * Returned by ActivityRetainedComponentImpl.a(), pairing the app component with that retained
 * component.
 */
public final class SingletonAndRetainedHolder {
  public final AppComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl retainedImpl;

  public SingletonAndRetainedHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }
}
