package app.di2;

/**
 * ActivityComponentImpl.a() and d() create a new one on every call.
 */
public final class ViewModelComponentHolder {
  public final AppComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl retainedImpl;

  public ViewModelComponentHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }
}
