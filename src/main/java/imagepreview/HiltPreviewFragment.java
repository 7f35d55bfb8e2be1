/*
 * Base fragment that lazily builds a Hilt fragment component and injects the concrete
 * ImagePreviewFragment into it on the first attach only. Component creation is guarded by a lock
 * around a volatile field so one manager is shared by all callers. Context and layout inflation
 * are routed through wrappers tied to this fragment, so views and lookups reach the same
 * component. Each onAttach overload prepares the wrapper before injection, and getContext prepares
 * it on first use.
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

public abstract class HiltPreviewFragment<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Flipped on the first attach so a later attach does not inject again.
     */
    public boolean injectionDone = false;
    public boolean needsContextFix;
    /**
     * Volatile so a manager created under the lock is seen fully built by the unlocked check.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner one stops a second
        // thread from replacing a manager built while it waited.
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
        // Returns null while there is no base context, unless needsContextFix is set.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only with the first wrapper, since both are assigned only while
            // contextWrapper is null.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models be created through Hilt, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes for a first attach or a reattach to the same activity; a different activity makes
        // checkState throw.
        boolean z2 = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast to ImagePreviewFragment limits this class to that subclass; any other throws
        // ClassCastException.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ImagePreviewFragmentInjector) generatedComponent()).injectFragment((ImagePreviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ImagePreviewFragmentInjector) generatedComponent()).injectFragment((ImagePreviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone see a context that reaches this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
