package app.root;

import co.selnenia.blisskeyboard.ui.RootActivity;

import d.j_2;

import app.observer.b_2;

public final class RootActivityListener implements b_2 {
    public final InjectableActivity activity;

    public RootActivityListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void a(j_2 componentActivity) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before inject runs, so repeated callbacks inject only once per activity.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((RootActivityInjector) injectableActivity.generatedComponent()).inject((RootActivity) injectableActivity);
        }
    }
}
