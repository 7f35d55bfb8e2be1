/*
 * Handles the skip callback on the phone verification screen. It logs at most one analytics event,
 * chosen from the view model's resending flag and the current state. It then records in the
 * preferences repository that the user skipped, and sets onSkipPressed in the UI state through a
 * compare-and-set loop. EmailDomainCheck uses withSkipPressed to make the same state change,
 * without the logging or the preference writes.
 */
package app.auth.ui;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import analytics2.AnalyticsHelper;
import app.analytics2.BoardActionEvent;
import prefs.PrefsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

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
        // Every collaborator comes from the fragment's view model, so the view model must already
        // be available when this runs.
        PhoneVerificationViewModel viewModel = this.owner.getViewModel();
        FirebaseAuth firebaseAuth = viewModel.getFirebaseAuth();
        PrefsRepository prefsRepository = viewModel.getPrefsRepository();
        MutableStateFlow<PhoneVerificationUiState> mutableStateFlow = viewModel.getUiState();
        boolean resending = viewModel.getResending();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // The branches are checked in order. With resending true, a null phone number takes
        // priority over the skip mode; otherwise gray skip mode logs optional and blue logs
        // mandatory. With resending true and any other skip mode, nothing is logged.
        if (resending && mutableStateFlow.getValue().getSelectedPhoneNumber() == null) {
            // Only the event name and the onboarding step's analytics name are set; every other
            // constructor slot is null.
            BoardActionEvent actionEvent = new BoardActionEvent("app_phone_verification_skip_click", null, null, null, null, null, null, null, null, null, null, null, null, null, viewModel.getOnboardingStep().getAnalyticsName());
            analyticsHelper.logAnalyticsEvent(actionEvent, false);
        } else if (resending && mutableStateFlow.getValue().getSkipMode() == ResendButtonState.ENABLED_GRAY) {
            // Same event name as the blue case; the eighth argument, optional or mandatory, is
            // what tells the two apart.
            BoardActionEvent actionEvent2 = new BoardActionEvent("app_phone_verification_code_skip_click", null, null, null, null, null, null, "optional", null, null, null, null, null, null, viewModel.getOnboardingStep().getAnalyticsName());
            analyticsHelper.logAnalyticsEvent(actionEvent2, false);
        } else if (resending && mutableStateFlow.getValue().getSkipMode() == ResendButtonState.ENABLED_BLUE) {
            BoardActionEvent actionEvent3 = new BoardActionEvent("app_phone_verification_code_skip_click", null, null, null, null, null, null, "mandatory", null, null, null, null, null, null, viewModel.getOnboardingStep().getAnalyticsName());
            analyticsHelper.logAnalyticsEvent(actionEvent3, false);
        } else if (!resending) {
            BoardActionEvent actionEvent4 = new BoardActionEvent("app_phone_verification_code_resend_skip_click", null, null, null, null, null, null, null, null, null, null, null, null, null, viewModel.getOnboardingStep().getAnalyticsName());
            analyticsHelper.logAnalyticsEvent(actionEvent4, false);
        }
        // The shown-at time is looked up by the current uid, or by a null uid when nobody is signed in.
        long userSessionId = prefsRepository.getPhoneVerificationShowAtTime((currentUser3 = firebaseAuth.getCurrentUser()) == null ? null : currentUser3.getUid());
        // The shown-at time and a shown count of 1 are written only when no time is stored yet;
        // later calls leave them unchanged.
        if (userSessionId == 0) {
            prefsRepository.addPhoneVerificationIsShowAt((currentUser2 = firebaseAuth.getCurrentUser()) == null ? null : currentUser2.getUid());
            prefsRepository.addPhoneVerificationShownCounter(1, (currentUser = firebaseAuth.getCurrentUser()) == null ? null : currentUser.getUid());
        }
        // The skipped flag is set to true on every call, even when a shown-at time already
        // existed.
        FirebaseUser currentUser4 = firebaseAuth.getCurrentUser();
        prefsRepository.setPhoneVerificationSkipped(currentUser4 != null ? currentUser4.getUid() : null, true);
        // Retry until the state update is applied atomically.
        while (true) {
            PhoneVerificationUiState value = mutableStateFlow.getValue();
            // compareAndSet compares against the value just read; on failure the copy is rebuilt
            // from the newer state, so a concurrent change is not lost.
            if (mutableStateFlow.compareAndSet(value, withSkipPressed(value))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A copy of the state with onSkipPressed set, which makes the screen dismiss itself.
     */
    static PhoneVerificationUiState withSkipPressed(PhoneVerificationUiState state) {
        // Every field is passed through unchanged except the ninth, onSkipPressed, which is set to
        // true; adding a field to the state means this argument list must change too.
        return state.copy(state.isLoading(), state.getSelectedPhoneNumber(), state.getPhoneNumberError(),
                state.getSmsVerifyError(), state.getSecondsLeftToResendEnable(), state.getCountryCode(),
                state.getSmsCode(), state.getSkipMode(), true, state.getOnProcessFinished(),
                state.getResendCounter(), state.getErrorSmsCodeCounter(), state.getLimitExceed(),
                state.getSmsInputBlocked(), state.getVerificationId(), state.getForceResendingToken(),
                state.getNavigationSource());
    }
}
