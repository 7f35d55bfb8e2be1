/*
 * A click handler for the keyboard-installed screen: it logs the continue event, passing false as
 * the second logging argument, then asks the fragment's router to hide the keyboard.
 */
package app.onboarding2;

import android.view.View;

import analytics2.AnalyticsHelper;
import app.analytics2.KeyboardIconQuestionEvent;

public final class KeyboardInstalledBackListener implements View.OnClickListener {
    public final KeyboardInstalledFragment fragment;

    public KeyboardInstalledBackListener(KeyboardInstalledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsHelper.INSTANCE.logAnalyticsEvent(new KeyboardIconQuestionEvent("app_keyboard_installed_screen_continue", null), false);
        // getRouter is called at click time, so the fragment must still have its router when the
        // click arrives.
        this.fragment.getRouter().hideKeyboard();
    }
}
