/*
 * Resends the SMS code on request. It runs only when canResend is true and the stored block time
 * has passed. It logs the attempt, sets loading, counts the resend and starts Firebase phone
 * verification again with the saved number and resend token. The phone number comes from the state
 * that SendPhoneNumberAction filled in.
 */
package app.auth.ui

import analytics2.AnalyticsHelper
import com.google.firebase.auth.PhoneAuthOptions
import app.analytics2.BoardActionEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update

internal class ResendCodeAction(
    private val canResend: Boolean,
    private val fragment: PhoneVerificationFragment
): () -> Unit {
    override fun invoke() {
        if (canResend) {
            with(fragment.viewModel) {
                val activity = fragment.requireActivity()
                // The stored block time is compared against the wall clock in milliseconds. A
                // value at or below now means resending is allowed.
                if (prefsRepository.getSmsResendBlockedUntil() <= System.currentTimeMillis()) {
                    AnalyticsHelper.logAnalyticsEvent(
                        BoardActionEvent(
                            "app_phone_verification_code_resend_click",
                            tries = (uiState.value.resendCounter + 1).toString(),
                            source = onboardingStep.analyticsName
                        ),
                        false
                    )
                    uiState.update { it.copy(isLoading = true) }
                    // Counter values 0 through 3 pass this check, and each pass raises the counter
                    // by one.
                    if (uiState.value.resendCounter <= 3) {
                        uiState.update { it.copy(resendCounter = it.resendCounter + 1) }
                        // A request is built only if an earlier send left a force-resending token
                        // in the state.
                        uiState.value.forceResendingToken?.let { token ->
                            val options = PhoneAuthOptions
                                .newBuilder()
                                .setActivity(activity)
                                .setPhoneNumber(uiState.value.countryCode + uiState.value.selectedPhoneNumber)
                                .setTimeout(20L, TimeUnit.SECONDS)
                                .setCallbacks(verificationCallbacks)
                                .setForceResendingToken(token)
                                .build()
                            startPhoneVerification(options)
                        }
                    }
                }
            }
        }
    }
}
