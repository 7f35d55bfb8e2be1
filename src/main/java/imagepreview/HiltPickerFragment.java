/*
 * Base fragment that builds and holds a Hilt fragment component and injects the concrete
 * AddImageFragment into it once, on first attach. The component manager is created lazily under a
 * lock and then reused. getContext and onGetLayoutInflater hand out context wrappers tied to this
 * fragment, so lookups through them reach that component. Both onAttach overloads set up the
 * wrapper before injecting, and getContext sets it up on first use.
 */
package imagepreview;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPickerFragment<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set on the first attach so later attaches skip injection.
     */
    public boolean injectionDone = false;
    public boolean needsContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while the manager is still null, and the inner
        // check keeps two threads from each creating one.
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless needsContextFix is set, null is returned
        // instead of a wrapper around no context.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper and only while contextWrapper is null, so it is read
            // once.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails this check and checkState throws.
        boolean z2 = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injection casts this to AddImageFragment, so any other subclass throws
        // ClassCastException here.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((AddImageFragmentInjector) generatedComponent()).injectFragment((AddImageFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((AddImageFragmentInjector) generatedComponent()).injectFragment((AddImageFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but inflates views against a wrapper that
        // reaches this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
