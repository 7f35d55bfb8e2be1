/*
 * Gives a router fragment a dependency component and injects it on first attach. A
 * FragmentComponentManager is created lazily behind a lock. Both onAttach overloads build a
 * wrapped context once and then call inject2 on the component, and the injected flag limits
 * injection to one run. getContext and onGetLayoutInflater hand out the component-backed context
 * instead of the host's.
 */
package app.solnoro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Supplies a component-backed context and injects dependencies once. The cast in onAttach means
 * only SolnoRoFragment may extend this class.
 */
public abstract class InjectedFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and never replaced; onAttach(Activity) checks later
     * attaches against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of the getContext fix flag check; when true, getContext returns the wrapper even
     * while the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that a manager published under componentLock is fully visible to threads that
     * read it without the lock.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before inject2 runs, so a second onAttach call through either overload skips injection.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner
        // check stops two threads from creating two managers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextAvailable is false; otherwise
        // it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector)generatedComponent()).inject2((SolnoRoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails the state check when a wrapper already exists for a different activity, because
        // ensureContextWrapper never rebuilds it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector)generatedComponent()).inject2((SolnoRoFragment) this);
        }
    }
}
