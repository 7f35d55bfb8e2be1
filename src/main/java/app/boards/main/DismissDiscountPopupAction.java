/*
 * Click handler that closes the discount and campaign popups. It also stores the dismissal for the
 * signed-in user and logs an analytics event.
 */
package app.boards.main;

import analytics2.AnalyticsHelper;
import app.timing.ComposeHelpersKt;
import prefs.PrefsRepository;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDiscountPopupAction implements Function0 {
    public final MainFragment $fragment;

    public DismissDiscountPopupAction(MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FirebaseUser currentUser;
        MainViewModel mainViewModel = this.$fragment.getMainViewModel();
        // Both popup states are cleared, so a campaign popup showing next to the discount one also
        // closes.
        mainViewModel.discountPopupState.setValue(null);
        mainViewModel.campaignPopupState.setValue(null);
        PrefsRepository prefsRepository = mainViewModel.prefsRepository;
        currentUser = mainViewModel.firebaseAuth.getCurrentUser();
        // With no signed-in user, the dismissal is stored with a null id, and PrefsRepository
        // decides how to handle that.
        prefsRepository.addLimitedDiscountOfferPopupDismissed(currentUser != null ? currentUser.getUid() : null);
        ComposeHelpersKt.logEvent("app_discount_pop_up_dismiss", AnalyticsHelper.INSTANCE, false);
        return Unit.INSTANCE;
    }
}
