/*
 * Hilt setup for router-based fragments of any ROUTER type. It creates the component lazily under
 * a lock, wraps the host context for getContext and inflation, supplies Hilt's view-model factory,
 * and injects once on the first attach. Injection casts the component to AccountFragmentComponent
 * and this to SettingsFragment, so any other subclass throws ClassCastException on its first
 * attach. Attach must come before context or inflater use.
 */
package ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltGenericFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {

    /**
     * The context wrapper, built on first need from the framework context. getContext returns it
     * instead of the fragment's raw context.
     */
    public FragmentContextWrapper componentManager;
    /**
     * When Hilt's FragmentGetContextFix is disabled, this is true and getContext keeps handing out
     * the wrapper after detach.
     */
    public boolean contextAttached;
    /**
     * Volatile, so the lock-free first check in generatedComponent sees a fully built manager or
     * null.
     */
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads check this flag, so a fragment is injected only once even when both
     * of them run.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view-model creation to Hilt's fragment factory, with the default factory as
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Injection runs only once, on the first attach
        if (!this.injected) {
            this.injected = true;
            AccountFragmentComponent accountFragmentComponent = (AccountFragmentComponent) generatedComponent();
            SettingsFragment accountFragment = (SettingsFragment) this;
            accountFragmentComponent.inject(accountFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterSuperGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so inflated views receive the Hilt wrapper.
        return layoutInflaterSuperGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterSuperGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentManager;
        // Fails with IllegalStateException when the fragment is attached again to a different
        // activity than the one its wrapper belongs to.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            AccountFragmentComponent accountFragmentComponent = (AccountFragmentComponent) generatedComponent();
            SettingsFragment accountFragment = (SettingsFragment) this;
            // Fills this fragment's injected members through the component, as in the Context
            // overload above.
            accountFragmentComponent.inject(accountFragment);
        }
    }
}
