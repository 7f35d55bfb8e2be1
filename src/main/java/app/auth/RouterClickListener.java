/*
 * Routes a click by kind: kind 0 tells the sign-up fragment's router that its value changed to
 * null, and any other kind logs an update-popup click and asks the root router to show a store
 * link.
 */
package app.auth;

import android.view.View;

import analytics2.AnalyticsHelper;

import app.analytics2.EventFactoryKt;

import app.sheet.BaseRouterFragment;

import app.updatepopup.UpdatePopupFragment;

import co.selnenia.blisskeyboard.ui.ContentActions;

public final class RouterClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseRouterFragment router;

    public RouterClickListener(final BaseRouterFragment router, final int kind) {
        this.kind = kind;
        this.router = router;
    }

    public final void onClick(final View v) {
        switch (this.kind) {
            // kind 0 needs a SignUpFragment and every other kind an UpdatePopupFragment; a
            // mismatch throws ClassCastException.
            case 0:
                ((SignUpFragment)this.router).getRouter().onValueChanged(null);
                break;
            default:
                final UpdatePopupFragment fragment = (UpdatePopupFragment)this.router;

                AnalyticsHelper.INSTANCE.getClass();
                // The click is logged before showMessage, so it is recorded even if routing
                // throws.
                AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_update_popup_click"), false);
                fragment.getRootRouter().showMessage("https://play.google.com/store/apps/details?id=com.example.app", true, false, false);
                break;
        }
    }
}
