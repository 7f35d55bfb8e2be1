/*
 * Connects the fragment to Hilt. A component manager is created on the first generatedComponent
 * call, a context wrapper is built from the host context, and the fragment is injected once on
 * attach. Both onAttach overloads share the injected flag, so whichever runs first does the
 * injection and the other skips it. getContext, the layout inflater and the default view-model
 * factory all go through Hilt wrappers built from this fragment.
 */
package messages.preview;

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

/**
 * Hilt base for MessagePreviewFragment: creates the fragment component lazily and injects
 * the fragment when it is attached.
 */
public abstract class HiltBaseFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER>
        implements GeneratedComponentManager {

    /**
     * volatile lets the double-checked lock in generatedComponent publish a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked test avoids synchronizing once the manager exists. The second test inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built only once, and later calls keep the first wrapper even if
        // super.getContext() changes.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. The flag can only
        // be true after initComponentContext has run, so in that case the wrapper already exists
        // and the call does nothing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The cast requires this object to be a MessagePreviewFragment, and any other subclass
            // fails with ClassCastException here.
            PreviewInjector injector = (PreviewInjector) generatedComponent();
            MessagePreviewFragment fragment = (MessagePreviewFragment) this;
            injector.inject(fragment);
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
        FragmentContextWrapper wrapper = componentContext;
        // If a wrapper exists from an earlier attach, its activity must be the activity now passed
        // in, otherwise checkState throws and injection does not happen.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            PreviewInjector injector = (PreviewInjector) generatedComponent();
            MessagePreviewFragment fragment = (MessagePreviewFragment) this;
            injector.inject(fragment);
        }
    }
}
