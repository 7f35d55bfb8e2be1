/*
 * Builder for a fragment component. fragment() stores the fragment and returns this for chaining.
 * build() creates an AppInjector from the app component, the owning activity component and the
 * stored fragment.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ViewComponentHolder implements FragmentComponentBuilder {
  public final AppComponentImpl singletonImpl;

  public final ActivityComponentImpl activityImpl;

  public ViewComponentHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityImpl = activityImpl;
  }

  /**
   * Null until fragment() is called; build() passes it on as it stands.
   */
  private Fragment fragment;

  @Override
  public ViewComponentHolder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new AppInjector(singletonImpl, activityImpl, fragment);
  }
}
