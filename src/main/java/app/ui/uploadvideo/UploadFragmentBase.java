/*
 * Base fragment for the video preview that attaches a Hilt component. The component manager is
 * created lazily under componentLock, and ensureContext makes the context wrapper once. getContext
 * and the cloned layout inflater then serve that wrapper, and the fragment is injected a single
 * time on attach. Injection casts the component to FragmentInjector and this to
 * VideoPreviewFragment, so any other subclass throws ClassCastException on attach. The default
 * view model factory is Hilt's fragment factory layered over the superclass one.
 */
package app.ui.uploadvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class UploadFragmentBase<ROUTER extends app.sheet.Router> extends app.content.BaseContentItemFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public android.content.ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * volatile pairs with the lock in generatedComponent: the first null test runs unlocked and
     * must see a completely constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Called only for its side effect of creating componentManager, which could otherwise
        // still be null here.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and contextReady is false; otherwise it
        // returns the cached wrapper, building it on demand.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // The flag flips before inject, so both attach overloads together inject at most once.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VideoPreviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper, and contextReady is read from the base context
        // at that same moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = componentContext;
        // If a wrapper is already tied to another activity, the fragment was attached elsewhere
        // before, and checkState throws IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VideoPreviewFragment) this);
        }
    }
}
