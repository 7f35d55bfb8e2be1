/*
 * Builder for the activity-retained component. savedStateHandleHolder ignores its argument and
 * returns this for chaining. Each build() creates a new ActivityRetainedComponentImpl over the
 * shared app component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class FragmentComponentHolder implements ActivityRetainedComponentBuilder {
  public final AppComponentImpl singletonImpl;

  public FragmentComponentHolder(AppComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public FragmentComponentHolder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(singletonImpl);
  }
}
