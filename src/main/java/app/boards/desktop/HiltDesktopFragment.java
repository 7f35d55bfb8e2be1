/*
 * Gives the fragment Hilt's fragment component through a lazily built component manager, and a
 * context wrapper that getContext and the layout inflater hand out. Either onAttach overload
 * builds the wrapper first, then injects if no earlier attach has. The wrapper and the injection
 * flag stay set across detach, so a later attach reuses them.
 */
package app.boards.desktop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of BoardsDesktopFragment: wraps its context in the fragment component manager and,
 * on the first attach, has the component inject the fragment's prefsRepository. Subclasses must
 * be BoardsDesktopFragment, because both onAttach overloads cast this to it before injecting.
 */
public abstract class HiltDesktopFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean wrapperRequired;
    /**
     * Volatile for the double-checked creation in componentManager(), with componentLock as the
     * monitor.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked first check keeps later calls cheap; the second check inside the lock stops
        // two threads from each building a manager.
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
        // Once detached, super.getContext() is null and null is returned, unless wrapperRequired
        // keeps handing out the old wrapper.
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
        // Set before injecting, so a later attach through either overload never injects a second
        // time.
        if(!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectPrefsIntoMedia((BoardsDesktopFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment see the component context instead of the plain one.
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
        // A second attach must be to the same activity the wrapper was built on; otherwise
        // checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if(!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectPrefsIntoMedia((BoardsDesktopFragment) this);
        }
    }
}
