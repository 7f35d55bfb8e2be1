/*
 * Gives a fragment Hilt field injection. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater in a Hilt context wrapper, and sends view model creation
 * through Hilt's factory. On attach it creates the wrapper first, then casts the generated
 * component to FragmentInjector and injects the fragment as a ProfilingFragment. The wrapper, the
 * base-context flag and the injected flag are shared state between getContext, both onAttach
 * overloads and the inflater.
 */
package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A base Fragment used with Hilt to have direct field injection.
 */
public abstract class BaseHiltFragment extends Fragment
    implements GeneratedComponentManager {

  /**
   * Volatile, so the double-checked creation in generatedComponent gives other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public FragmentContextWrapper componentContext;
  /**
   * Holds the flag result read when the wrapper was built. When true, getContext keeps returning
   * the wrapper even after the fragment's own context is null.
   */
  public boolean hasBaseContext;
  /**
   * Ensures injection runs once, even when both onAttach overloads run for a single attach.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only once and keeps it on later calls, so onAttach(Activity) can check a
   * new activity against it.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager on first use and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock plus the second null check stop two threads from each creating their own manager.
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
    // hasBaseContext is set only inside ensureComponentContext, so before the first wrapper exists
    // a null base context always gives null here.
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
   * Creates the wrapper before injecting. The cast to ProfilingFragment throws ClassCastException
   * if this fragment is any other subclass.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((ProfilingFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists and belongs to a different
    // activity, as when a fragment kept across recreation attaches to the new activity.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((ProfilingFragment) this);
    }
  }

  /**
   * Returns a LayoutInflater that uses the component context wrapper, matching
   * {@link #getContext()}.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so views inflated for this fragment see the same kind of
    // Hilt wrapper that getContext returns.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
