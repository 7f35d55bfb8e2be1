package app.di2;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ServiceComponentBase {
  public final ActivityRetainedComponentImpl selfReference;

  public final AppComponentImpl singletonImpl;

  public final Provider<ActivityRetainedLifecycle> repositoryProvider;

  public ActivityRetainedComponentImpl(AppComponentImpl singletonImpl) {
    selfReference = this;
    this.singletonImpl = singletonImpl;
    // getActivityRetainedLifecycle() always goes through this one wrapped provider, built once per component.
    repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public final SingletonAndRetainedHolder activityComponentBuilder() {
    return new SingletonAndRetainedHolder(singletonImpl, selfReference);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return repositoryProvider.get();
  }

  /**
   * Each get() creates a new RetainedLifecycleImpl. The unchecked cast fails at the caller if T is not a
   * supertype of RetainedLifecycleImpl.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
