/*
 * Handles one of two clicks, chosen by kind: kind 0 opens the link preview screen for a terms
 * link, and any other kind logs an onboarding analytics event and then opens the system input
 * method settings.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.selnenia.blisskeyboard.BoardsApp;
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity;

import java.util.Map;

import analytics2.AnalyticsHelper;

import app.analytics2.AnalyticsEvent;

import app.solnoro.SolnoRoFragment;

import app.sheet.BaseRouterFragment;

/**
 * kind 0 expects a SignUpFragment and every other kind a SolnoRoFragment. A mismatch throws
 * ClassCastException on click.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseRouterFragment router;

    public LinkClickListener(final BaseRouterFragment router, final int kind) {
        this.kind = kind;
        this.router = router;
    }

    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                final SignUpFragment fragment = (SignUpFragment)this.router;
                final Context appInstance = BoardsApp.getAppContext();
                final Context context = BoardsApp.Companion.getAppContext();
                // The intent is built from the application context but launched through the
                // fragment, which must be attached to an activity when clicked.
                final Intent intent = new Intent(context, LinkPreviewActivity.class);
                // The link travels as a string extra under link_preview_key.
                intent.putExtra("link_preview_key", "https://site.example/terms");
                fragment.startActivity(intent);
                break;
            default:
                final SolnoRoFragment fragment1 = (SolnoRoFragment)this.router;
                final AnalyticsHelper instance = AnalyticsHelper.INSTANCE;
                final Map params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("source", "onboarding"));
                // The event carries a one-entry map that tags it with source onboarding.
                final AnalyticsEvent event = new AnalyticsEvent("app_setup_keyboard_button_click", params);
                instance.getClass();
                // Logging comes before openInputMethodSettings, so the event is recorded even if
                // opening settings throws.
                AnalyticsHelper.logAnalyticsEvent(event, false);
                fragment1.openInputMethodSettings();
                break;
        }
    }
}
