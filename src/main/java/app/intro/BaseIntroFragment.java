/*
 * Adds Hilt field injection to a router-based fragment. It lazily builds a
 * FragmentComponentManager, wraps the context and inflater in a Hilt context wrapper, and routes
 * view model creation through Hilt's factory. On attach it creates the wrapper, then injects the
 * fragment once through IntroFragmentInjector, cast to WelcomeFragment. Unlike the Hilt base
 * fragment, it stores the wrapper as a plain ContextWrapper with no cast.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.ViewModelProvider;

/**
 * A base Fragment used with Hilt to have direct field injection.
 */
public abstract class BaseIntroFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER>
    implements GeneratedComponentManager {

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a complete manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper componentContext;
  /**
   * If true, getContext keeps returning the wrapper after the base context becomes null.
   */
  public boolean hasBaseContext;
  /**
   * Makes injection happen once even when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  /**
   * Only the first call builds the wrapper, and onAttach(Activity) compares later activities
   * against that first one.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager on first use and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Second null check under the lock keeps concurrent callers from building two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns the wrapped context, or {@code null} if the fragment has no context and no base
   * context was recorded.
   */
  @Override
  public final Context getContext() {
    // Because hasBaseContext starts false and changes only in ensureComponentContext, a fragment
    // that was never attached returns null.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Wraps the fragment's default view model factory for Hilt.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast to WelcomeFragment throws ClassCastException for any other subclass.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((IntroFragmentInjector) generatedComponent()).inject((WelcomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the existing wrapper's activity differs from the activity
    // now attaching.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((IntroFragmentInjector) generatedComponent()).inject((WelcomeFragment) this);
    }
  }

  /**
   * Returns a LayoutInflater that uses the component context wrapper, matching
   * {@link #getContext()}.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater's context, matching what getContext hands
    // out.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
