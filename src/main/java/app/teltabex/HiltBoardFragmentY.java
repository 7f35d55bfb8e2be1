package app.teltabex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;

/**
 * Base class for WelcomeScreenFragment. It builds a wrapped context once, creates the component
 * lazily, and runs the attach step only once.
 */
public abstract class HiltBoardFragmentY<ROUTER extends Router> extends BaseRouterFragment<ROUTER> implements re.b_2 {
    public oe.h_2 componentContext;
    public boolean contextReady;
    public volatile oe.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and contextReady are set together on the first call only. Later calls keep the
     * first values.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new oe.h_2(super.getContext(), this);
            this.contextReady = ke.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // manager, and the lock makes sure only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new oe.e_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextReady was never set.
        // Otherwise the wrapper is built on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ne.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // This guard makes both onAttach overloads do this step at most once per instance.
        if (!this.injected) {
            this.injected = true;
            DailyShareOverContinuation component = (DailyShareOverContinuation) generatedComponent();
            // Throws ClassCastException if anything other than WelcomeScreenFragment extends this
            // base.
            WelcomeScreenFragment fragment = (WelcomeScreenFragment) this;
            // getClass() has no effect here except throwing if component is null.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a new wrapper around the original inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new oe.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.h_2 componentContextWrapper = this.componentContext;
        // Once a wrapper exists, attaching to a different activity fails this check.
        re.c_2.a(componentContextWrapper == null || oe.e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DailyShareOverContinuation component = (DailyShareOverContinuation) generatedComponent();
            WelcomeScreenFragment fragment = (WelcomeScreenFragment) this;
            component.getClass();
        }
    }
}
