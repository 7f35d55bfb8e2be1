/*
 * Performs injection into the activity the first time a context becomes available. It takes the
 * activity's generated component, treats it as a RootActivityInjector and injects the activity as
 * a RootActivity.
 */
package app.root;

import co.selnenia.blisskeyboard.ui.RootActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RootActivityListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public RootActivityListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag makes injection happen once. It is set before inject runs, so later
        // callbacks, or a retry after a failing inject, do nothing.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((RootActivityInjector) injectableActivity.generatedComponent()).inject((RootActivity) injectableActivity);
        }
    }
}
