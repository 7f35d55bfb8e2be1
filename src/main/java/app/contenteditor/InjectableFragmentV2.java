/*
 * Adds Hilt injection to a content-item fragment. generatedComponent lazily builds one
 * FragmentComponentManager and returns that manager's component. ensureContextWrapper makes a
 * single Hilt context wrapper, which getContext returns and the layout inflater uses. Each
 * onAttach overload ensures the wrapper and then injects through FragmentInjector, once per
 * instance, under the shared injected flag.
 */
package app.contenteditor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.Router;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.content.BaseContentItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Only VideoPreviewFragment may extend this class. Injection casts this to
 * VideoPreviewFragment and throws ClassCastException for any other subclass.
 */
public abstract class InjectableFragmentV2<ROUTER extends Router> extends BaseContentItemFragment<ROUTER> implements GeneratedComponentManager<Object> {

    /**
     * Made once in ensureContextWrapper and returned by getContext on every later call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the get-context-fix flag. When it is true, getContext returns the cached wrapper even
     * if the base context has become null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check and set this flag, so whichever runs first injects and the
     * other skips.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field keeps a half-built FragmentComponentManager from
        // being seen.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory through Hilt's DefaultViewModelFactories, and the result becomes
        // the factory for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, before the fragment is attached the base context is null and contextReady
        // is false, so null is returned without building a wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext directly, because calling this class's getContext would loop
            // back here.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt-wrapped context, so views inflated here can be
        // injected from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists for a different activity than
        // the one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VideoPreviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VideoPreviewFragment) this);
        }
    }
}
