package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.r_2;
import androidx.lifecycle.e0_2;

/**
 * A base Fragment used with Hilt to have direct field injection.
 */
public abstract class BaseHiltFragment extends r_2
    implements re.b_2 {

  public volatile oe.e_2 componentManager;
  public final Object componentLock = new Object();
  public oe.h_2 componentContext;
  public boolean hasBaseContext;
  public boolean injected = false;

  /**
   * Builds componentContext only on the first call; later calls keep it. hasBaseContext is
   * recorded at that same moment and never refreshed.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new oe.h_2(super.getContext(), this);
      hasBaseContext = ke.a_2.a(super.getContext());
    }
  }

  /**
   * Creates the component manager on first use and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new oe.e_2(this);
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
    // hasBaseContext is only set together with componentContext, so once it is true the cached
    // context is returned even after super.getContext() becomes null.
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
  public final e0_2.b_2 getDefaultViewModelProviderFactory() {
    return ne.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // The flag limits injection to one run, even though both onAttach overloads may run. The cast
    // succeeds only when this instance is a ProfilingFragment.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((ProfilingFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while componentContext is still null. After that it passes only
    // if the recorded context resolves to this same activity.
    re.c_2.a(componentContext == null
            || oe.e_2.b(componentContext) == activity,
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
    // Clones on every call, so callers get a new inflater bound to the fragment's context rather
    // than the one super returned.
    return inflater.cloneInContext(new oe.h_2(inflater, this));
  }
}
