/*
 * Wires Hilt dependency injection into a router fragment: the first attach builds a context
 * wrapper, and the lazily created component manager then injects the fragment once through
 * OnboardingHost. getContext and the layout inflater both hand out contexts wrapped by
 * FragmentComponentManager, so views and view models see the fragment's component. The injected
 * flag stops the two onAttach overloads from injecting twice.
 */
package app.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
	public ContextWrapper contextWrapper;
	/**
	 * Read by getContext to decide whether a missing base context still yields the wrapper instead
	 * of null.
	 */
	public boolean needsContextRetry;
	/**
	 * Volatile so the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager component;
	public final Object componentLock = new Object();
	/**
	 * Set before injecting, so whichever onAttach overload runs first injects and the other skips.
	 */
	public boolean injected = false;

    /**
     * Builds the wrapper only on first use; later calls leave the existing wrapper and retry flag
     * untouched.
     */
    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextRetry = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once created, and the locked
        // test stops two threads from each creating a manager.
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
        // With no base context and the retry flag false, returns null; otherwise it makes sure the
        // wrapper exists and returns it.
        if (super.getContext() == null && !needsContextRetry) {
            return null;
        } else {
            ensureComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((OnboardingHost) generatedComponent()).inject((AppNotificationsFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views get a context wrapped with this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, otherwise checkState
        // fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((OnboardingHost) this.generatedComponent()).inject((AppNotificationsFragment) this);
        }

    }
}
