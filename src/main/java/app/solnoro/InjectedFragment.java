package app.solnoro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di3.ComponentContextWrapper;
import app.di3.ComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Supplies a component-backed context and injects dependencies once. The cast in onAttach means
 * only SolnoRoFragment may extend this class.
 */
public abstract class InjectedFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wraps the base context once. contextAvailable records whether ContextChecker accepted the
     * base context at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // Double-checked locking: component is volatile, so the lock is only taken until the
            // first manager is published.
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and none recorded as available, this returns null like a plain
        // fragment instead of wrapping null.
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
        // Both onAttach overloads can run, and this flag keeps injection to one time per instance.
        if (!injected) {
            injected = true;
            ((ComponentInjector)generatedComponent()).inject2((SolnoRoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapped context so they can reach this fragment's component.
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is reattached to a different activity, the old wrapper would still point
        // at the previous one, so this fails at once.
        Preconditions.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector)generatedComponent()).inject2((SolnoRoFragment) this);
        }
    }
}
