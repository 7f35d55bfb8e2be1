/*
 * Builder for a view model component. savedStateHandle() stores the handle, viewModelLifecycle()
 * drops its argument, and both return this for chaining. build() creates a ViewModelComponentImpl
 * from the two parent components and the stored handle.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * ActivityComponentImpl.getHiltInternalFactoryFactory() and getViewModelComponentBuilder() create a new one on every call.
 */
public final class ViewModelComponentHolder implements ViewModelComponentBuilder {
  public final AppComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl retainedImpl;

  public ViewModelComponentHolder(AppComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
    this.singletonImpl = singletonImpl;
    this.retainedImpl = retainedImpl;
  }

  /**
   * Null until savedStateHandle() is called; build() passes whatever is held, and a later call
   * replaces it.
   */
  private SavedStateHandle savedStateHandle;

  @Override
  public ViewModelComponentHolder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ViewModelComponentImpl(singletonImpl, retainedImpl, savedStateHandle);
  }
}
