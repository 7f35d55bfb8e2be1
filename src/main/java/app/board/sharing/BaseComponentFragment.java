/*
 * Base fragment that connects a router fragment to Hilt. It wraps the host Context so lookups and
 * inflated views see the fragment's component, lazily builds one FragmentComponentManager, and
 * injects the fragment the first time it is attached. Both onAttach overloads call
 * initComponentManager before generatedComponent, and the injected flag limits injection to one
 * run. Injection goes through FragmentInjector and casts this to ShareBoardFragment, so a subclass
 * that is not a ShareBoardFragment fails with ClassCastException on attach.
 */
package app.board.sharing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BaseComponentFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManagerHolder {

    /**
     * volatile is needed by the double-checked locking in generatedComponent, so a thread that
     * sees a non-null reference also sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();

    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is made. While true, getContext keeps
     * returning the wrapper even after the fragment loses its host context.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built once per fragment instance from the host context present at attach time. Later
            // calls keep this first wrapper.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so only one FragmentComponentManager is ever created even if threads
        // race.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();

        // With the flag false and no host context, this returns null, like a plain detached
        // fragment, instead of returning a wrapper.
        if (context == null && !contextAvailable) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // One attach can pass through both onAttach overloads, because the Context overload calls
        // the Activity overload, so this flag stops a second injection.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();

            injector.injectFragment((ShareBoardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached to a different Activity than
        // the one its wrapper was built for, since the wrapper would still point at the old
        // Activity.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();

            injector.injectFragment((ShareBoardFragment) this);
        }
    }
}
