/*
 * Adds Hilt dependency injection to a router fragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater around that
 * component, and injects the fragment on its first attach. Both onAttach overloads call
 * initContext before injecting, and the injected flag limits injection to once per instance.
 * Injection casts this to KeyboardInstalledFragment and the component to FragmentInjector, so both
 * must hold at runtime.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRouterFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {

    /**
     * Volatile so that, under the double-checked locking in generatedComponent, other threads see
     * the manager only once it is fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built on the first initContext call that finds it null, then reused for as long as this
     * fragment instance lives.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set in the same step as contextWrapper; getContext uses it to decide whether to return null
     * once the fragment has no base context.
     */
    public boolean hasBaseContext;

    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            var context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // When this is true, getContext keeps returning the existing wrapper even after
            // super.getContext() has become null.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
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
    public final Context getContext() {
        // Returns null only when there is no base context and hasBaseContext is false; in every
        // other case the wrapper is returned, and it is built on demand if needed.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before injection, so injected code that asks for the context gets
        // the component-aware wrapper.
        initContext();

        // The Android Fragment's onAttach(Context) calls the onAttach(Activity) overload when it
        // has a host activity, so both methods can run for one attach; this flag keeps inject from
        // running twice.
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((KeyboardInstalledFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context, so views inflated through it can
        // reach the fragment's Hilt component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        var wrapper = contextWrapper;
        // Passes if no wrapper exists yet or if the wrapper belongs to this same activity;
        // attaching an already wrapped instance to a different activity fails the check.
        var prev = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(prev, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();

        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((KeyboardInstalledFragment) this);
        }
    }
}
