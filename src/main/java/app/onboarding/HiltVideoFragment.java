/*
 * Gives the onboarding video fragment its Hilt component. componentManager creates the component
 * on demand, ensureContext wraps the host context for it, and inject passes the fragment to the
 * component cast to FragmentInjector. getContext, the default view-model factory and the layout
 * inflater all go through that wrapper or component. Both onAttach overloads run super first, then
 * ensureContext, then inject.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.content.BaseContentItemFragment;
import app.sheet.Router;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for OnboardingVideoFragment. It builds the component lazily, wraps the context and injects
 * on first attach. Any other subclass makes the cast in onAttach throw.
 */
public abstract class HiltVideoFragment<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public ContextWrapper hiltContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper after super.getContext() turns null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built instance made on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once a manager exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset there is nothing to wrap, so null is returned
        // rather than a wrapper built from null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set when ensureContext builds the
        // wrapper from it.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so a repeated attach must come from the same activity it
        // was built on.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        // Both onAttach overloads reach here; the flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectServicesIntoReport((OnboardingVideoFragment) this);
        }
    }
}
