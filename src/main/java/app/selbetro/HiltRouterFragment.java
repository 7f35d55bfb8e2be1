/*
 * Router fragment base that builds its Hilt component lazily, wraps its context and inflater in
 * that component's context, and runs an injection step once on attach. generatedComponent itself
 * creates componentManager under componentLock, and componentManager() calls it first, so asking
 * for the manager also builds the component. ensureContextWrapper sets componentContext and
 * wrapperRequired once, and getContext and both onAttach overloads depend on them.
 */
package app.selbetro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Subclasses must be SelbeTroFragment and the component a FolderSnapshotListener, or attaching
 * throws ClassCastException.
 */
public abstract class HiltRouterFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean wrapperRequired;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps the injection step to one run across both onAttach overloads and repeated attaches.
     */
    public boolean injectionDone = false;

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
    public final FragmentComponentManager componentManager() {
        // Called for its side effect of creating the manager if it is still null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned unless wrapperRequired was set earlier.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the casts, so a failing cast is not retried on a later attach.
        if(!injectionDone) {
            injectionDone = true;
            FolderSnapshotListener injector = (FolderSnapshotListener) generatedComponent();
            SelbeTroFragment fragment = (SelbeTroFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component context wrapper instead of the plain inflater context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity the wrapper was built with, or
        // checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if(!injectionDone) {
            injectionDone = true;
            FolderSnapshotListener injector = (FolderSnapshotListener) generatedComponent();
            SelbeTroFragment fragment = (SelbeTroFragment) this;
            injector.getClass();
        }
    }
}
