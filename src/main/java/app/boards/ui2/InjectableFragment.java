/*
 * Base fragment that supplies a dependency-injection component. On attach it wraps the base
 * context in a FragmentContextWrapper, then injects itself once through the ComponentInjector
 * taken from a lazily created FragmentComponentManager. getContext and the layout inflater both
 * hand out that wrapped context, so lookups and views made through the fragment see the component.
 * The injection casts this to BoardNavigationFragment, so a subclass must be that type.
 */
package app.boards.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set before injecting, so the two onAttach overloads, which may both run, inject only once.
     */
    public boolean injected = false;

    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;

    /**
     * volatile together with componentLock gives double-checked lazy creation: at most one manager
     * even when first calls race.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Creates the context wrapper if not already set.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null; unless the context fix is disabled, null is
        // returned then instead of building a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so injected view models resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ComponentInjector componentInjector = (ComponentInjector) generatedComponent();
            componentInjector.inject((BoardNavigationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater in a wrapped context lets views this fragment inflates reach the
        // component too.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // The wrapper remembers its activity, so reattaching to a different activity fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();

        inject();
    }
}
