/*
 * On click, opens LinkPreviewActivity for the privacy link, passing the link as a string extra
 * under link_preview_key.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.selnenia.blisskeyboard.BoardsApp;
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public PrivacyLinkClickListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View it) {
        final Context appInstance = BoardsApp.getAppContext();
        final Context context = BoardsApp.Companion.getAppContext();
        final Intent intent = new Intent(context, LinkPreviewActivity.class);
        intent.putExtra("link_preview_key", "https://site.example/privacy");
        // Started through the fragment rather than the application context, so the fragment must
        // be attached to an activity when clicked.
        fragment.startActivity(intent);
    }
}
