/*
 * Base router fragment that connects Hilt to MainFragment. It lazily builds a
 * FragmentComponentManager, wraps the host context so inflated views and context lookups see the
 * Hilt component, and injects dependencies on attach. Both onAttach overloads create the wrapper
 * before injecting, and the shared injected flag limits injection to one run across them. View
 * models from the default factory are routed through Hilt's fragment factory.
 */
package app.boards.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRouterFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER>
    implements GeneratedComponentManager<Object> {

  /**
   * Hilt wrapper around the host context. It is created the first time initComponentManager runs
   * and is what getContext returns from then on.
   */
  public ContextWrapper componentManager;
  public boolean disableGetContext;

  public volatile FragmentComponentManager componentCache;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When this flag is true, getContext keeps returning the wrapper even after the base context
      // has become null.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      // The flag is set before injecting so a later attach does not inject again. The cast
      // requires this object to be a MainFragment, otherwise it throws ClassCastException.
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((MainFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // The wrapped context must belong to the same activity on every attach
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // This check fails if an earlier attach wrapped a different activity, since the cached wrapper
    // and component would still point at the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initComponentManager();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((MainFragment) this);
    }
  }

}
