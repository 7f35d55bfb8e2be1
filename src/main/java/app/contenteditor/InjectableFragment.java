/*
 * Adds Hilt injection to a router-based fragment. One FragmentComponentManager is created lazily
 * and backs generatedComponent. ensureContextWrapper builds a single Hilt context wrapper, which
 * getContext returns and the layout inflater uses. Either onAttach overload first ensures the
 * wrapper, then injects once through ScreenInjector after casting this to FolderEditFragment, so
 * any other subclass throws ClassCastException.
 */
package app.contenteditor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper from the base context and returned by getContext from
     * then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Takes the get-context-fix flag. While it is true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance even if
     * both are called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first call here builds the manager, and every later call reuses it.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. componentCache is volatile, so another thread never sees a
        // partly built FragmentComponentManager.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's DefaultViewModelFactories and returns what it builds as
        // this fragment's ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextReady is false, so null is returned
        // and no wrapper is built yet.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext so this does not recurse into the getContext override above.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper, so views inflated through it resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // from the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).inject((FolderEditFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).inject((FolderEditFragment) this);
        }
    }
}
