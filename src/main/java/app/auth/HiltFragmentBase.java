/*
 * Adds Hilt support to a router fragment. It wraps the fragment's context in a Hilt context
 * wrapper, lazily builds one component manager per fragment, and injects the fragment on attach.
 * getContext, onGetLayoutInflater and the view model factory all go through that wrapper or
 * component, so inflated views and view models see the fragment's graph. Injection casts this to
 * SignUpFragment, so any other subclass throws ClassCastException on attach.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements
        GeneratedComponentManager {

    /**
     * Created on the first generatedComponent call under componentLock; volatile so a thread that
     * sees it non-null also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentContextWrapper componentContextWrapper;
    /**
     * Hilt's getContext-fix flag, read when the wrapper is made; when false, getContext returns
     * null once the base fragment has no context.
     */
    public boolean contextReady;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so the two onAttach overloads, which can both run for one attach,
     * inject only once.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper at most once, from the base fragment's context, and records the flag with
     * it; later calls keep the first wrapper.
     */
    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager is built, and
        // the locked check stops two threads from each creating one.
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
        // Returns null when the base context is gone and the flag is off, instead of the cached
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so view models can be built from
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before the call, so an exception inside injectFragment still leaves
        // injected true and no retry happens.
        if (!injected) {
            injected = true;
            ((SignUpInjector) generatedComponent()).injectFragment((SignUpFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a fresh Hilt wrapper so views inflated by this fragment resolve
        // against its component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when the fragment was already given a wrapper for a
        // different activity, since the cached wrapper would still point at the old one.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((SignUpInjector) generatedComponent()).injectFragment((SignUpFragment) this);
        }
    }
}
