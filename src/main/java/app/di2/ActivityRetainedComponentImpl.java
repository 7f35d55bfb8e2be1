package app.di2;


import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ServiceComponentBase {
  public final ActivityRetainedComponentImpl selfReference;

  public final AppComponentImpl singletonImpl;

  public final se.d_2<ie.a_2> repositoryProvider;

  public ActivityRetainedComponentImpl(AppComponentImpl singletonImpl) {
    selfReference = this;
    this.singletonImpl = singletonImpl;
    // b() always goes through this one wrapped provider, built once per component.
    repositoryProvider = DoubleCheck.a(new SwitchingProvider<>());
  }

  @Override
  public final SingletonAndRetainedHolder a() {
    return new SingletonAndRetainedHolder(singletonImpl, selfReference);
  }

  @Override
  public final ie.a_2 b() {
    return repositoryProvider.get();
  }

  /**
   * Each get() creates a new ne.e_2. The unchecked cast fails at the caller if T is not a
   * supertype of ne.e_2.
   */
  public static final class SwitchingProvider<T> implements se.d_2<T> {
    @Override
    public final T get() {
      return (T) new ne.e_2();
    }
  }
}
