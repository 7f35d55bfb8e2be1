/*
 * Base fragment that sets up Hilt injection for FormFragment. It wraps the host context, builds a
 * FragmentComponentManager lazily, and routes view-model creation through Hilt's factory. Both
 * onAttach overloads prepare the context wrapper first, then run the injection step at most once,
 * guarded by the injected flag. getContext and onGetLayoutInflater hand out the wrapped context,
 * so lookups and inflated views see the fragment's component.
 */
package checkout;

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

public abstract class HiltBaseFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements GeneratedComponentManager {
    /**
     * Created on the first attach and then reused; nothing here ever clears it.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper and reads the fix flag. Later calls keep the
     * existing wrapper even if the base context has changed.
     */
    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once a
        // manager exists, and the second check inside the lock stops two threads from both
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix was set at first attach;
        // in that case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-built view models get their dependencies. Other view
        // models still come from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads can run for one attach, so this flag makes the injection step
        // run only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast to FormFragmentInjector and this to FormFragment, so any other
        // subclass fails here. getClass() only null-checks the injector.
        FormFragmentInjector injector = (FormFragmentInjector) generatedComponent();
        FormFragment fragment = (FormFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that inflated views resolve the
        // fragment's component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws if a wrapper already exists for a different activity, which happens when the same
        // fragment instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FormFragmentInjector injector = (FormFragmentInjector) generatedComponent();
        FormFragment fragment = (FormFragment) this;
        injector.getClass();
    }
}
