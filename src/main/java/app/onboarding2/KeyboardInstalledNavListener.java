/*
 * A click handler that logs the keyboard-installed continue event and then opens the main board
 * through the fragment's router, using BoardView's default-implementation helper.
 */
package app.onboarding2;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.KeyboardIconQuestionEvent;

import app.boards.ui2.BoardView;

public final class KeyboardInstalledNavListener implements View.OnClickListener {
    public final KeyboardInstalledFragment fragment;

    public KeyboardInstalledNavListener(KeyboardInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsHelper.INSTANCE.logAnalyticsEvent(new KeyboardIconQuestionEvent("app_keyboard_installed_screen_continue", null), false);
        // The null and 3 arguments are handed to openMainWithDefaults as they are; the router is
        // read when the click happens.
        BoardView.DefaultImpls.openMainWithDefaults(this.fragment.getRouter(), null, 3);
    }
}
