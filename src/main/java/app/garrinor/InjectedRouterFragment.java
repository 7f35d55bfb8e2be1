/*
 * Sets up dependency injection for a router fragment. On first attach it builds a context wrapper,
 * then asks the generated component, cast to CalvoRiaListener, to handle this fragment as a
 * FolderFragment. getContext and onGetLayoutInflater hand out the wrapped context, and
 * DefaultViewModelFactories wraps the default view-model factory.
 */
package app.garrinor;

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

public abstract class InjectedRouterFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    /**
     * Guards the one-time onRequest call, so a second attach does not run injection again.
     */
    public boolean componentInitialized = false;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When it is false and the base context
     * is null, getContext returns null.
     */
    public boolean isChildComponentReady;
    public FragmentContextWrapper componentManager;
    /**
     * Read without the lock first, hence volatile; the lock is taken only while the value is still
     * null.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();

    public final void ensureComponent() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isChildComponentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the base context is null and the flag is false; otherwise returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !isChildComponentReady) {
            return null;
        }
        ensureComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (!componentInitialized) {
            componentInitialized = true;
            // The subclass must be a FolderFragment and the component a CalvoRiaListener, or these
            // casts throw ClassCastException.
            CalvoRiaListener editor = (CalvoRiaListener) generatedComponent();
            editor.onRequest((FolderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives an inflater bound to the wrapper and leaves base untouched.
        return base.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // A wrapper created by an earlier attach must belong to the same activity, so reattaching
        // to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (!componentInitialized) {
            componentInitialized = true;
            CalvoRiaListener editor = (CalvoRiaListener) generatedComponent();
            editor.onRequest((FolderFragment) this);
        }
    }
}
