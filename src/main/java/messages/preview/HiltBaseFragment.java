package messages.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.BaseRouterFragment;
import app.sheet.Router;

/**
 * Hilt base for MessagePreviewFragment: creates the fragment component lazily and injects
 * the fragment when it is attached.
 */
public abstract class HiltBaseFragment<ROUTER extends Router> extends BaseRouterFragment<ROUTER>
        implements re.b_2 {

    /**
     * The field is volatile so the double-checked creation below publishes a fully built manager
     * to other threads.
     */
    public volatile oe.e_2 componentManager;
    public oe.h_2 componentContext;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking once the manager exists. The recheck under the lock
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new oe.e_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built only once. Later calls keep the first one even if the base context
        // changes.
        if (componentContext == null) {
            componentContext = new oe.h_2(super.getContext(), this);
            contextInjected = ke.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before attachment, when the flag is false. Otherwise it always returns
        // the wrapper, never the raw base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ne.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads inject. This flag makes whichever runs first the only one that
        // does.
        if (!injected) {
            injected = true;
            PreviewInjector injector = (PreviewInjector) generatedComponent();
            MessagePreviewFragment fragment = (MessagePreviewFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call and is not cached.
        return inflater.cloneInContext(new oe.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oe.h_2 wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists. Fails if the existing wrapper
        // belongs to a different activity.
        re.c_2.a(wrapper == null || oe.e_2.b(wrapper) == activity,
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
