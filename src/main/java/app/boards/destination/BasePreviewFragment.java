/*
 * Hilt base fragment for the board destination screen, with the same plumbing as the share-board
 * base. That means a context wrapper built at attach, one lazily created FragmentComponentManager,
 * and a layout inflater cloned onto Hilt's wrapper. Attaching here injects nothing. It only casts
 * the component to FirebaseAuthProvider and this to BoardDestinationFragment, so either mismatch
 * surfaces as ClassCastException on first attach. The injected flag limits those casts to one run
 * across both onAttach overloads.
 */
package app.boards.destination;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BasePreviewFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    /**
     * volatile pairs with the double-checked lock in generatedComponent so other threads never see
     * a half-built manager.
     */
    public volatile FragmentComponentManager component;
    public boolean injected = false;

    /**
     * Copied from FragmentGetContextFix. When true, getContext returns the wrapper even after the
     * host context is gone.
     */
    public boolean contextAvailable;
    public ContextWrapper componentManager;

    /**
     * Expects super.getContext() to be non-null on first call. Both onAttach overloads meet this
     * by calling it after super.onAttach.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one FragmentComponentManager is ever created.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);

                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * The manager generatedComponent creates on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return component;
    }

    @Override
    public final Context getContext() {
        // Before the first attach, contextAvailable is still false, so a fragment without a host
        // context returns null here.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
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
            injected = true;
            // nothing to inject; the casts only check the types
            FirebaseAuthProvider authProvider = ((FirebaseAuthProvider) generatedComponent());
            BoardDestinationFragment fragment = (BoardDestinationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around the inflater, so Hilt views inside this
        // fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when re-attached to a different Activity, because the
        // existing wrapper still refers to the first one.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            // nothing to inject; the casts only check the types
            FirebaseAuthProvider authProvider = ((FirebaseAuthProvider) generatedComponent());
            BoardDestinationFragment fragment = (BoardDestinationFragment) this;
        }
    }
}
