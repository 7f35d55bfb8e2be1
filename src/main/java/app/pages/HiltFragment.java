/*
 * Base fragment that wires Dagger Hilt into the content-item fragment hierarchy. It lazily builds
 * a single FragmentComponentManager and wraps the fragment context in a component-aware wrapper.
 * getContext and layout inflation both go through that wrapper. On first attach it casts the
 * generated component to PageEventListener and hands it this fragment, so any subclass must be a
 * PageFragment or that cast throws.
 */
package app.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.BaseContentItemFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.sheet.Router;

public abstract class HiltFragment<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in generatedComponent never sees a half-built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while false, getContext returns
     * null whenever the host context is null.
     */
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check under the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, so null is returned unless contextReady was set,
        // in which case the wrapper built earlier is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // Set before the hand-off so that the other onAttach overload, if called for the same
            // attach, does not inject a second time.
            injected = true;
            ((PageEventListener) generatedComponent()).onEvent(((PageFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a later attach to a different activity, because the wrapper built in
        // ensureContext is never rebuilt once it exists.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((PageEventListener) generatedComponent()).onEvent(((PageFragment) this));
        }
    }

    @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedFragmentState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedFragmentState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
