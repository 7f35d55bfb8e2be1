/*
 * Base fragment that connects a router fragment to Hilt dependency injection. It wraps the host
 * context in a Hilt context wrapper, builds a FragmentComponentManager lazily under a lock, and
 * routes the default view model factory and the layout inflater through Hilt. Both onAttach
 * overloads create the wrapper and run the injection step at most once, guarded by the injected
 * flag.
 */
package app.form.ui;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set from the FragmentGetContextFix check; when true, getContext keeps returning the wrapper
     * even after the super context becomes null.
     */
    public boolean hasContext;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built
     * FragmentComponentManager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that, if both run, the injection step still happens
     * only once.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only once; later calls keep the first wrapper, and the Activity overload of
            // onAttach checks that it still matches.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check is lock-free; the second, inside the lock, stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the super context is null and the fix flag is off; otherwise the
        // wrapper, built on demand, replaces the raw context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Injection into FormFragment has nothing left to set; only the casts remain.
            FormFragmentInjector injector = (FormFragmentInjector) this.generatedComponent();
            FormFragment formFragment = (FormFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a context wrapper built from this inflater, so views inflated here get
        // the fragment's Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity once a wrapper exists; the first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FormFragmentInjector injector = (FormFragmentInjector) this.generatedComponent();
            FormFragment formFragment = (FormFragment) this;
            injector.getClass();
        }
    }
}
