/*
 * Zero-argument callback whose action, and the type it expects for target, depend on kind. Kind 0
 * treats target as the keyboard service and hides its share-voice widget when one exists. Any
 * other kind treats target as MainFragment and handles a discount pop-up click. It clears the
 * pop-up state, records the offer as seen for the current user and logs the click. It then sets
 * pending upsell media with the discount pop-up source. Both branches return Unit.
 */
package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;
import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget;
import co.selnenia.blisskeyboard.ui.ContentActions;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics2.AnalyticsHelper;
import app.analytics2.EventFactoryKt;

import app.boards.main.MainFragment;
import app.boards.main.MainViewModel;

import prefs.PrefsRepository;

import app.timing.ViewUtils;

import app.monetization.UpsellSource;

public final class WidgetOrDiscountAction implements Function0 {
    public final int kind;
    public final Object target;

    public WidgetOrDiscountAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final Object target = this.target;
        int i = this.kind;
        switch (i) {
            case 0:
                ShareVoiceKeyboardWidget shareVoiceKeyboardWidget = ((BoardsInputMethodService) target).getShareVoiceWidget();
                // With no widget nothing is hidden; the call still returns Unit.
                if (shareVoiceKeyboardWidget != null) {
                    ViewUtils.hide(shareVoiceKeyboardWidget);
                }
                return Unit.INSTANCE;
            default:
                // A target of the wrong type for its kind fails here with ClassCastException.
                MainFragment mainFragment = (MainFragment) target;
                MainViewModel mainViewModel = mainFragment.getMainViewModel();
                mainViewModel.discountPopupState.setValue(null);
                PrefsRepository prefsRepository = mainViewModel.prefsRepository;
                FirebaseUser currentUser = mainViewModel.firebaseAuth.getCurrentUser();
                // With no signed-in user, the seen mark is recorded with a null id.
                prefsRepository.addLimitedDiscountOfferPopupSeen(currentUser != null ? currentUser.getUid() : null);
                AnalyticsHelper.logAnalyticsEvent(EventFactoryKt.toEvent("app_discount_pop_up_click"), false);
                mainFragment.getRootRouter().setPendingMedia(UpsellSource.DiscountPopup.INSTANCE, null, null);
                return Unit.INSTANCE;
        }
    }
}
