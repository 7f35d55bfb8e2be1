/*
 * Click listener whose behaviour actionType picks. Type 0 treats host as a PostMessageFragment: it
 * logs a free-banner or over-banner event depending on the free messages left, then passes
 * UpsellSource.PostAnnouncement to the root router's setPendingMedia. Any other type dismisses
 * host as a DialogFragment.
 */
package app.postmessage;

import android.view.View;

import co.selnenia.blisskeyboard.ui.ContentActions;
import androidx.fragment.app.DialogFragment;
import app.monetization.UpsellSource;

public final class BannerClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object host;

    public BannerClickListener(Object fragment, int actionType) {
        this.actionType = actionType;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                PostMessageFragment fragment = (PostMessageFragment) this.host;
                int freeMessagesLeft = fragment.getFreeMessagesLeft();
                // Zero or fewer free messages left logs the over-banner event.
                PostMessageViewModel.logEvent(freeMessagesLeft > 0 ? "app_messages_free_banner_click" : "app_messages_over_banner_click");
                fragment.getRootRouter().setPendingMedia(UpsellSource.PostAnnouncement.INSTANCE, null, null);
                break;
            default:
                ((DialogFragment) this.host).dismiss();
                break;
        }
    }
}
