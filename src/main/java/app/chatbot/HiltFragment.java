/*
 * Provides dependency-injection support for a bottom sheet. It builds a Hilt component manager on
 * first request, hands out a context and layout inflater wrapped around that component, and routes
 * view models through Hilt's factory. Both onAttach overloads share the injected flag and the
 * wrapper, so the type checks run once per instance and the wrapper is built once. A guard keeps
 * the fragment tied to a single activity.
 */
package app.chatbot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BottomSheetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Bottom sheet base that lazily creates its generated component and wraps its context and
 * layout inflater in a {@link ContextWrapper}.
 */
public abstract class HiltFragment extends BottomSheetFragment implements GeneratedComponentManager {
  /**
   * Volatile, so that the double-checked lock in generatedComponent sees a fully built manager
   * without taking componentLock on every call.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Set before the type checks, so a second onAttach call skips them.
   */
  public boolean injected = false;

  public ContextWrapper componentContextWrapper;
  /**
   * Creates the wrapper and records hiltCaller only on the first call; later calls leave both
   * unchanged.
   */
  public final void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltCaller = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * When true, getContext still returns the wrapper while the fragment has no host context.
   */
  public boolean hiltCaller;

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
    // Returns null while detached, unless an earlier initContextWrapper call set hiltCaller to
    // true.
    if (super.getContext() == null && !hiltCaller) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only verify the component and host types.
      ChatUiState component = (ChatUiState) generatedComponent();
      ReopenPromptFragment fragment = (ReopenPromptFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the component-backed wrapper instead of the plain inflater's context.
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
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only verify the component and host types.
      ChatUiState component = (ChatUiState) generatedComponent();
      ReopenPromptFragment fragment = (ReopenPromptFragment) this;
      component.getClass();
    }
  }
}
