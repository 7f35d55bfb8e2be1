/*
 * Base fragment that connects Hilt to a router fragment. It wraps the fragment's context in a
 * FragmentContextWrapper and lazily builds the FragmentComponentManager that supplies the
 * generated component. Default view model creation goes through Hilt's factory. Both onAttach
 * overloads create the wrapper first and, only on the first attach, cast the component to
 * SetupUserParamsInjector. getContext and onGetLayoutInflater hand out the wrapper instead of the
 * raw host context.
 */
package app.hilt;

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

public abstract class HiltFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    /**
     * Built once by ensureComponentContext and then reused; getContext returns this wrapper.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    /**
     * volatile, so the unlocked first check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first attach, so the injection casts run once per instance, even when the
     * fragment attaches again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled. getContext reads it to decide
            // what to return once the host context is gone.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking on componentLock, so concurrent callers create only one
            // manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built on the superclass default factory, which it receives as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get an FragmentContextWrapper built around the default inflater instead of the plain
        // inflater.
        return defaultLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // the component injects nothing here; only the types are checked
        SetupUserParamsInjector injector = (SetupUserParamsInjector) generatedComponent();
        // Either cast throws ClassCastException if the component or this fragment has a different
        // type. getClass only forces a null check on the injector.
        SetupUserParamsFragment setupUserParamsFragment = (SetupUserParamsFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        boolean sameActivity;
        if (componentContextWrapper == null) {
            sameActivity = true;
        } else {
            // The activity behind the wrapper must be the one now attaching. A fragment kept
            // across activities fails the precondition below with IllegalStateException.
            sameActivity = FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // the component injects nothing here; only the types are checked
        SetupUserParamsInjector injector = (SetupUserParamsInjector) generatedComponent();
        SetupUserParamsFragment setupUserParamsFragment = (SetupUserParamsFragment) this;
        injector.getClass();
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the fix is disabled. In that case
        // contextReady can only be true after the wrapper was built, so the earlier wrapper is
        // returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
