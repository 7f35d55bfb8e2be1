package app.di2;

public final class ViewComponentHolder {
  public final AppComponentImpl singletonImpl;

  public final ActivityComponentImpl activityImpl;

  /**
   * retainedImpl is accepted but not stored; only the app and activity components are kept.
   */
  public ViewComponentHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityImpl = activityImpl;
  }
}
