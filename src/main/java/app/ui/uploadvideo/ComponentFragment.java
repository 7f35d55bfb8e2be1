/*
 * Base fragment that ties itself to a Hilt component. generatedComponent lazily builds a
 * FragmentComponentManager under double-checked locking, ensureContext wraps the base context
 * once, and getContext and onGetLayoutInflater hand out that wrapper. Both onAttach overloads
 * build the wrapper and inject once: they cast the component to AddVideoCallback and call
 * onVideoRequested with this cast to AddUploadVideoFragment, so any other subclass throws
 * ClassCastException on attach. componentManager() relies on generatedComponent to create the
 * manager first.
 */
package app.ui.uploadvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentFragment<ROUTER extends app.sheet.Router> extends app.content.BaseContentItemFragment<ROUTER> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile, so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so two threads racing here create only one manager.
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
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // For example, after detach with contextReady false, this returns null instead of the old
        // wrapper.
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
            // Set before injecting, so the other onAttach overload or a repeat call skips
            // injection.
            injected = true;
            ((AddVideoCallback) generatedComponent()).onVideoRequested((AddUploadVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // checkState throws IllegalStateException when an existing wrapper belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((AddVideoCallback) generatedComponent()).onVideoRequested((AddUploadVideoFragment) this);
        }
    }
}
