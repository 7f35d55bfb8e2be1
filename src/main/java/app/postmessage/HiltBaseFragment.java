/*
 * Base router fragment that connects PostMessageFragment to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the context and the layout inflater in FragmentContextWrapper,
 * and supplies Hilt's default view model factory. On the first attach, through either onAttach
 * overload, it builds the wrapper and then injects the fragment through ComponentInjector. The
 * cast there makes attach fail for any subclass other than PostMessageFragment.
 */
package app.postmessage;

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

    public FragmentContextWrapper contextWrapper;
    public boolean contextFlag;

    /**
     * Runs its body only while contextWrapper is null, so both the wrapper and contextFlag come
     * from the first base context.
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
        // Double-checked locking on the volatile field makes concurrent first calls share one
        // FragmentComponentManager.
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
        // Null only when the base context is gone and contextFlag is false; otherwise it returns
        // the wrapper, creating it on demand.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models created through the default factory go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // injected stops inject from running twice when both onAttach overloads run for one
        // attach; the flag is set before inject runs, so a failing inject is not retried on a
        // later attach.
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) this.generatedComponent()).inject((PostMessageFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new FragmentContextWrapper and does not reuse contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Throws when a wrapper from an earlier attach belongs to a different activity than the
        // one now attaching; a first attach has no wrapper and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) this.generatedComponent()).inject((PostMessageFragment) this);
        }
    }
}
