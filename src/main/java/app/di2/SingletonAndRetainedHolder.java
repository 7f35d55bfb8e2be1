/*
 * Builder for the activity component. activity() ignores the activity and returns this for
 * chaining. Every build() creates a new ActivityComponentImpl over the same two parent components,
 * so all activity components built from one holder share its app and retained components.
 */
package app.di2;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Returned by ActivityRetainedComponentImpl.activityComponentBuilder(), pairing the app component with that retained
 * component.
 */
public final class SingletonAndRetainedHolder implements ActivityComponentBuilder {
  public final AppComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl retainedImpl;

  public SingletonAndRetainedHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }

  @Override
  public SingletonAndRetainedHolder activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponentImpl(singletonImpl, retainedImpl);
  }
}
