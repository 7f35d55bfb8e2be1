/*
 * Base dialog fragment that connects the phone verification dialog to Hilt. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and inflater in FragmentContextWrapper,
 * and routes default view model creation through Hilt's factory. Both onAttach overloads create
 * the context wrapper first and then run a one-time component step guarded by injected. The casts
 * in that step make attach throw ClassCastException for any other subclass or component type.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseDialogFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {

    /**
     * Set by initContextWrapper and never reset here, so getContext keeps returning the same
     * wrapper.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Result of Hilt's isFragmentGetContextFixDisabled check; when true, getContext returns the
     * wrapper even after the base context becomes null.
     */
    public boolean contextFlag;

    /**
     * Does nothing once contextWrapper exists, so the wrapper and the flag both come from the
     * first context seen.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure that only one
        // FragmentComponentManager is created even when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach unless contextFlag is set; otherwise it
        // returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // injected makes the component step run only once, even when both onAttach overloads run
        // for one attach.
        if (!this.injected) {
            this.injected = true;
            // Only the component and fragment types are checked; nothing is injected.
            ComponentInjector injector = (ComponentInjector) this.generatedComponent();
            PhoneVerificationFragment fragment = (PhoneVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh FragmentContextWrapper and does not reuse contextWrapper.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity; a first attach has no wrapper and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ComponentInjector injector = (ComponentInjector) this.generatedComponent();
            PhoneVerificationFragment fragment = (PhoneVerificationFragment) this;
            injector.getClass();
        }
    }
}
