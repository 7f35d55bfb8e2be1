package checkout

import android.widget.Toast
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R

class SheetsAuthorizedCallback(
    private val fragment: FormFragment
) : g.b_2 {
    override fun a(authorized: Any?) {
        val isAuthorized = authorized as Boolean
        val outer = fragment
        // Only a true result updates settings, logs the event and shows the toast; false does
        // nothing.
        if (isAuthorized) {
            outer.viewModel.updateFormSettings {
                it.copy(isGoogleAuthorized = true)
            }
            AnalyticsHelper.logEventLocal("app_google_sheets_integration_success".toEvent())
            AnalyticsHelper.setGoogleSheetsIntegrated(true)
            // Duration 1 equals Toast.LENGTH_LONG.
            Toast.makeText(
                outer.requireContext(),
                R.string.how_to_use_categories_sheets_integrate,
                1
            ).show()
        }
    }
}
