/*
 * Base fragment that wires Hilt injection and context wrapping. On attach, either overload first
 * calls initContext to wrap the host context. It then, once per instance, gets the generated
 * component and injects through FragmentInjector, casting this to PageTemplateFragment, so
 * subclasses must be that type. getContext and the layout inflater both hand out the wrapped
 * context, so views and lookups reach the fragment's component.
 */
package app.pagetemplates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<ROUTER extends Router> extends  BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
  /**
   * Made once by initContext and kept for the fragment's life.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read from the context at wrap time; when true, getContext skips its null return for a detached
   * fragment.
   */
  public boolean disableContextWrapping;
  /**
   * Volatile so that a manager built under the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so whichever runs first injects and the other does nothing.
   */
  public boolean injected = false;

  public HiltBaseFragment() {
  }

  public final void initContext() {
    // The wrapper is tied to the first context seen; later calls keep it.
    if (this.contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner check stops two threads that both passed the outer check
    // from each making a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A detached fragment returns null unless the flag is set. In that case it falls through and
    // returns the wrapper.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so injected ViewModels can be built.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) this.generatedComponent()).inject((PageTemplateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context that wraps the inflater's own, not the fragment's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity fails this check, since the kept wrapper would point at
    // the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) this.generatedComponent()).inject((PageTemplateFragment) this);
    }
  }
}
