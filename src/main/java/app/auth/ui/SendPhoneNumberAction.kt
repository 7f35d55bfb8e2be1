/*
 * Validates the entered phone number and starts Firebase phone verification. If the dialing code
 * plus the number is not in E.164 form, it sets an error and returns. Otherwise it logs analytics
 * and registers an SmsReceiver for the SMS Retriever broadcast, with the view model as callback.
 * It then starts verification and saves the number and dialing code in the state, where
 * ResendCodeAction reads them later.
 */
package app.auth.ui

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import android.content.IntentFilter
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.google.firebase.auth.PhoneAuthOptions
import app.analytics2.BoardActionEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import app.util.SmsReceiver
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SendPhoneNumberAction(
    private val onSent: SoftwareKeyboardController?,
    private val fragment: PhoneVerificationFragment,
    private val countryCodeState: MutableState<String>,
    private val phoneNumberState: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // The keyboard is hidden before validation, so it is closed on the error path as well.
        onSent?.hide()

        with(fragment.viewModel) {
            val countryCode = countryCodeState.value
            val phoneNumber = phoneNumberState.value
            val activity = fragment.requireActivity()

            // E.164 form means a plus, a non-zero first digit, and 2 to 15 digits in total. For
            // example, "+44" followed by 10 digits gives 12 digits and passes, while "+0…" fails.
            if (phoneNumber.isBlank() || !Regex("^\\+[1-9]\\d{1,14}$").matches(countryCode + phoneNumber)) {
                AnalyticsHelper.logAnalyticsEvent(
                    BoardActionEvent("app_phone_verification_error", source = onboardingStep.analyticsName),
                    false
                )
                uiState.update {
                    it.copy(phoneNumberError = activity.getString(R.string.invalid_phone_number))
                }
                // Nothing is sent and the state keeps its previous number when the input is
                // invalid.
                return
            }

            AnalyticsHelper.logAnalyticsEvent(
                BoardActionEvent(
                    "app_phone_verification_send_click",
                    countryCode = countryCode,
                    source = onboardingStep.analyticsName
                ),
                false
            )

            val options = PhoneAuthOptions
                .newBuilder()
                .setActivity(activity)
                .setPhoneNumber(countryCode + phoneNumber)
                .setTimeout(20L, TimeUnit.SECONDS)
                .setCallbacks(verificationCallbacks)
                .build()

            // A new receiver is registered on every send that passes validation. It is only
            // notified of SMS Retriever broadcasts from senders holding the Play services SEND
            // permission.
            SmsReceiver().also {
                it.callback = this
                ContextCompat.registerReceiver(
                    activity,
                    it,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }

            startPhoneVerification(options)

            // The state stores the dialing code, for example "+44", in countryCode, which replaces
            // the ISO code set by CountrySelectedListener.
            uiState.update {
                it.copy(selectedPhoneNumber = phoneNumber, countryCode = countryCode)
            }
            AnalyticsHelper.logAnalyticsEvent(
                BoardActionEvent(
                    "app_phone_verification_code_screen_view",
                    source = onboardingStep.analyticsName
                ),
                false
            )
        }
    }
}
