/*
 * Base fragment that ties a router-driven fragment into Hilt's fragment component. On attach,
 * initComponentManager builds one ContextWrapper around the host context. getContext and
 * onGetLayoutInflater then hand out that wrapper, so lookups from this fragment and from its
 * inflated views go through the component. generatedComponent lazily creates the
 * FragmentComponentManager under componentLock, and each onAttach overload fetches the component
 * once, guarded by injected. The Activity overload also checks that a later attach uses the same
 * activity as the existing wrapper.
 */
package app.drarador;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.sheet.BaseRouterFragment;
import app.sheet.Router;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BoardComposables<ROUTER extends Router>
        extends BaseRouterFragment<ROUTER>
        implements GeneratedComponentManager {

    /**
     * Created lazily by generatedComponent; volatile so a thread that skips componentLock still
     * sees a fully built instance.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach, whichever overload runs first, so the component lookup happens
     * once per instance.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;

    /**
     * Builds the wrapper only once; later calls keep the first context even if super.getContext()
     * has changed, which is why onAttach(Activity) checks the activity before calling this.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on a volatile field, so concurrent callers share one
        // FragmentComponentManager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, returns null rather than building a wrapper
        // around a null context; otherwise returns the wrapper, including one built while attached
        // earlier.
        if (super.getContext() == null && !disableGetContextFix)
            return null;
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory receives the superclass factory as the
        // delegate it builds on.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            FormPanel formPanel = (FormPanel) generatedComponent();
            // Throws ClassCastException for any subclass other than DraraDorFragment.
            DraraDorFragment fragment = (DraraDorFragment) this;
            formPanel.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped around the inflater itself, so views inflated
        // from it get a context linked to this fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example a retained fragment re-attached after its activity is recreated; a first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            FormPanel formPanel = (FormPanel) generatedComponent();
            DraraDorFragment fragment = (DraraDorFragment) this;
            formPanel.getClass();
        }
    }
}
