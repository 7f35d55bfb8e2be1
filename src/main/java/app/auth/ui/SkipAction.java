package app.auth.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import analytics2.AnalyticsHelper;
import events.ActionEvent;
import prefs.PrefsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkipAction implements Function0 {

    public final PhoneVerificationFragment owner;

    public SkipAction(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        FirebaseUser currentUser;
        FirebaseUser currentUser2;
        FirebaseUser currentUser3;
        PhoneVerificationViewModel viewModel = this.owner.getViewModel();
        FirebaseAuth firebaseAuth = viewModel.firebaseAuth;
        PrefsRepository prefsRepository = viewModel.prefsRepository;
        lh.q0_2 mutableStateFlow = viewModel.uiState;
        boolean resending = viewModel.resending;
        AnalyticsHelper analyticsHelper = AnalyticsHelper.instance;
        // The first matching branch wins. While resending with no phone number selected, only the
        // plain skip event is logged, whatever skipMode is. While resending with any other
        // skipMode, no event is logged.
        if (resending && ((PhoneVerificationUiState) mutableStateFlow.getValue()).selectedPhoneNumber == null) {
            ActionEvent actionEvent = new ActionEvent("app_phone_verification_skip_click", null, null, null, null, null, null, null, null, null, null, null, null, null, viewModel.onboardingStep.stepName, 131070);
            analyticsHelper.logAnalyticsEvent(actionEvent, false);
        } else if (resending && ((PhoneVerificationUiState) mutableStateFlow.getValue()).skipMode == ResendButtonState.ENABLED_GRAY) {
            // This branch and the next log the same event name and differ only in the "optional"
            // or "mandatory" value.
            ActionEvent actionEvent2 = new ActionEvent("app_phone_verification_code_skip_click", null, null, null, null, null, null, "optional", null, null, null, null, null, null, viewModel.onboardingStep.stepName, 130046);
            analyticsHelper.logAnalyticsEvent(actionEvent2, false);
        } else if (resending && ((PhoneVerificationUiState) mutableStateFlow.getValue()).skipMode == ResendButtonState.ENABLED_BLUE) {
            ActionEvent actionEvent3 = new ActionEvent("app_phone_verification_code_skip_click", null, null, null, null, null, null, "mandatory", null, null, null, null, null, null, viewModel.onboardingStep.stepName, 130046);
            analyticsHelper.logAnalyticsEvent(actionEvent3, false);
        } else if (!resending) {
            ActionEvent actionEvent4 = new ActionEvent("app_phone_verification_code_resend_skip_click", null, null, null, null, null, null, null, null, null, null, null, null, null, viewModel.onboardingStep.stepName, 131070);
            analyticsHelper.logAnalyticsEvent(actionEvent4, false);
        }
        // The session is looked up by the current uid, or by a null uid when nobody is signed in.
        long userSessionId = prefsRepository.getUserSessionId((currentUser3 = firebaseAuth.getCurrentUser()) == null ? null : currentUser3.getUid());
        // The session id and user flag 1 are written only when the stored id is 0; later calls
        // leave them unchanged.
        if (userSessionId == 0) {
            prefsRepository.setUserSessionId((currentUser2 = firebaseAuth.getCurrentUser()) == null ? null : currentUser2.getUid());
            prefsRepository.setUserFlag(1, (currentUser = firebaseAuth.getCurrentUser()) == null ? null : currentUser.getUid());
        }
        FirebaseUser currentUser4 = firebaseAuth.getCurrentUser();
        // Runs on every call, whichever event branch was taken.
        prefsRepository.setUserActive(currentUser4 != null ? currentUser4.getUid() : null, true);
        // Retry until the state update is applied atomically.
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.c(value, PhoneVerificationUiState.copy$default((PhoneVerificationUiState) value, false, null, null, null, 0L, null, null, null, 0, 0, null, null, null, 130815))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
