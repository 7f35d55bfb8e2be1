/*
 * Dismiss handler for a homescreen campaign popup. It passes the popup's id and the signed-in
 * user's uid to MainViewModel.dismissCampaignPopup.
 */
package app.boards.main;

import com.google.firebase.auth.FirebaseUser;

import app.monetization.HomescreenCampaignPopupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetCurrentUserIdAction implements Function0 {
    public final MainFragment $fragment;
    public final HomescreenCampaignPopupData $request;

    public SetCurrentUserIdAction(MainFragment mainFragment, HomescreenCampaignPopupData homescreenCampaignPopupData) {
        this.$fragment = mainFragment;
        this.$request = homescreenCampaignPopupData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FirebaseUser currentUser;
        MainFragment mainFragment = this.$fragment;
        MainViewModel mainViewModel = mainFragment.getMainViewModel();
        String str = this.$request.getId();
        // The user is read at click time, not at construction, so a sign-in or sign-out in between
        // is reflected. With no user, the uid passed is null.
        currentUser = mainFragment.getAuth().getCurrentUser();
        mainViewModel.dismissCampaignPopup(str, currentUser != null ? currentUser.getUid() : null);
        return Unit.INSTANCE;
    }
}
