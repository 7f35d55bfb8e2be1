/*
 * Drives the resend countdown in the view model state. It lowers secondsLeftToResendEnable by one
 * each second until it reaches zero. Once the timer hits zero after at least three resends, it
 * switches the button to skip mode.
 */
package app.auth.ui

import analytics2.AnalyticsHelper
import app.analytics2.BoardActionEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SendCodeCountdown(private val viewModel: PhoneVerificationViewModel) {
    // Counts the resend timer down once per second.
    suspend fun run() {
        while ((viewModel.uiState.value.secondsLeftToResendEnable > 0L)) {
            delay(1000L)
            viewModel.uiState.update { it.copy(secondsLeftToResendEnable = it.secondsLeftToResendEnable - 1) }
            // For example, with resendCounter at 3 and 2 seconds left, the second tick reaches 0
            // and enters this branch.
            if ((viewModel.uiState.value.secondsLeftToResendEnable == 0L) && (viewModel.uiState.value.resendCounter >= 3)) {
                // The skip view event is logged only the first time the button turns blue.
                if ((viewModel.uiState.value.skipMode != ResendButtonState.ENABLED_BLUE)) {
                    AnalyticsHelper.logAnalyticsEvent(
                        BoardActionEvent(
                            "app_phone_verification_code_resend_skip_view",
                            source = viewModel.onboardingStep.analyticsName
                        ),
                        false
                    )
                }
                viewModel.uiState.update {
                    it.copy(skipMode = ResendButtonState.ENABLED_BLUE, limitExceed = true)
                }
            }
        }
    }
}
