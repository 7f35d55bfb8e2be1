/*
 * Reacts to a country pick in the CountryCodePicker. It writes the dialing code into the Compose
 * state that the send action later prepends to the number, and stores the ISO code in the view
 * model state. It also logs an analytics event and reopens the soft keyboard.
 */
package app.auth.ui

import analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import com.hbb20.CountryCodePicker
import app.analytics2.BoardActionEvent
import kotlinx.coroutines.flow.update
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CountrySelectedListener(
    private val countryPicker: CountryCodePicker,
    private val fragment: PhoneVerificationFragment,
    private val onSelected: SoftwareKeyboardController?,
    private val countryCodeState: MutableState<String>
) :  CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        // The picked code gets a leading plus, so a code of 44 becomes "+44".
        countryCodeState.value = "+" + countryPicker.selectedCountryCode
        fragment.viewModel.apply {
            val countryIso = countryPicker.selectedCountryNameCode
            // SendPhoneNumberAction later overwrites countryCode with the dialing code.
            uiState.update { it.copy(countryCode = countryIso) }
            AnalyticsHelper.logAnalyticsEvent(
                BoardActionEvent(
                    "app_phone_verification_country_click",
                    source = onboardingStep.analyticsName
                ),
                false
            )

            onSelected?.show()
        }
    }
}
