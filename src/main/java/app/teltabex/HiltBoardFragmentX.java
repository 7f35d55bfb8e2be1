/*
 * Routes the fragment's Context, layout inflaters and default ViewModel factory through Hilt.
 * getContext and both onAttach overloads share one cached wrapper, and generatedComponent hands
 * out the component from a single manager.
 */
package app.teltabex;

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

/**
 * Base class for TeltaBexFragment. It builds a wrapped context once, creates the component
 * lazily, and runs the attach step only once.
 */
public abstract class HiltBoardFragmentX<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Comes from Hilt's getContext flag; when true, getContext keeps returning the wrapper after
     * the base context becomes null.
     */
    public boolean contextReady;
    /**
     * volatile with componentLock gives double-checked locking, so racing callers agree on one
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the lookup, so later attach calls skip it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper from the current base context on the first call only.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only if the base context is null and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so ViewModels obtained through it
     * can come from the component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component is not a BoardComponent.
            BoardComponent component = (BoardComponent) generatedComponent();
            // Throws ClassCastException if anything other than TeltaBexFragment extends this
            // base.
            TeltaBexFragment fragment = (TeltaBexFragment) this;
            component.getClass();
        }
    }

    /**
     * Clones the inflater with a Hilt wrapper as its context for the views it inflates.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // If a wrapper exists and its activity differs from the attaching one, this throws
        // IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            BoardComponent component = (BoardComponent) generatedComponent();
            TeltaBexFragment fragment = (TeltaBexFragment) this;
            component.getClass();
        }
    }
}
