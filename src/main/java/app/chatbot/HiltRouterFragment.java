/*
 * Provides dependency-injection support for a router fragment of any ROUTER type. It lazily
 * creates a Hilt component manager, wraps the fragment's context and layout inflater around that
 * component, and routes view models through Hilt's factory. The two onAttach overloads share the
 * injected flag and the context wrapper, so the type checks run once per instance and the wrapper
 * is built at most once. A guard rejects reattachment to a different activity.
 */
package app.chatbot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Router fragment base that lazily creates its generated component and wraps its context and
 * layout inflater in a {@link ContextWrapper}.
 */
public abstract class HiltRouterFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
  /**
   * Built once by initContextIfNeeded and reused afterwards; the onAttach(Activity) guard compares
   * its activity with the new host.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Volatile, so that the double-checked lock in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Set before the type checks, so a second onAttach call skips them.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper and reads contextInjected only while the wrapper is still null.
   */
  public final void initContextIfNeeded() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * When true, getContext returns the wrapper even while the fragment has no host context.
   */
  public boolean contextInjected;

  @Override
  public final Object generatedComponent() {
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
    // Detached fragments get null unless contextInjected was set by an earlier initContextIfNeeded
    // call.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextIfNeeded();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only verify the component and host types.
      ChatEvents component = (ChatEvents) generatedComponent();
      SimulatorFragment fragment = (SimulatorFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the component-backed wrapper as their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // An existing context wrapper must belong to the activity being attached to.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkArgument(
        componentContextWrapper == null
            || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only verify the component and host types.
      ChatEvents component = (ChatEvents) generatedComponent();
      SimulatorFragment fragment = (SimulatorFragment) this;
      component.getClass();
    }
  }
}
