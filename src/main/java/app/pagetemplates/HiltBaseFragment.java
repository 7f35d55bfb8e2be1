package app.pagetemplates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;

/**
 * Builds its component lazily and injects itself once per instance when attached.
 */
public abstract class HiltBaseFragment<ROUTER extends Router> extends  BaseRouterFragment<ROUTER> implements re.b_2 {
  public oe.h_2 contextWrapper;
  public boolean disableContextWrapping;
  public volatile oe.e_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseFragment() {
  }

  public final void initContext() {
    // Runs only once; later calls keep the first wrapper and the first wrapping flag.
    if (this.contextWrapper == null) {
      contextWrapper = new oe.h_2(super.getContext(), this);
      disableContextWrapping = ke.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets other threads see the fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new oe.e_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and wrapping enabled, this returns null instead of building a wrapper.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ne.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The injected flag keeps injection to one run, even if both onAttach overloads fire. The cast
    // requires this to be a PageTemplateFragment.
    if (!injected) {
      injected = true;
      ((FragmentInjector) this.generatedComponent()).inject((PageTemplateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned so views inflated here see the wrapped context.
    return inflater.cloneInContext(new oe.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    oe.h_2 contextWrapper = this.contextWrapper;
    // Attaching again to a different activity fails this check with the message below.
    re.c_2.a(contextWrapper == null || oe.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Same one-time injection guard as the Context overload.
    if (!injected) {
      injected = true;
      ((FragmentInjector) this.generatedComponent()).inject((PageTemplateFragment) this);
    }
  }
}
