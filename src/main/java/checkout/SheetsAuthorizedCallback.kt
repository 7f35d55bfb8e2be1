/*
 * Receives the Google Sheets authorization result. On success it marks the form as
 * Google-authorized, logs a local success event, records the integration flag and shows a toast. A
 * false result leaves all state unchanged.
 */
package checkout

import androidx.activity.result.ActivityResultCallback
import android.widget.Toast
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import co.selnenia.blisskeyboard.R

class SheetsAuthorizedCallback(
    private val fragment: FormFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(authorized: Boolean) {
        val isAuthorized = authorized
        val outer = fragment
        if (isAuthorized) {
            outer.viewModel.updateFormSettings {
                it.copy(isGoogleAuthorized = true)
            }
            AnalyticsHelper.logEventLocal("app_google_sheets_integration_success".toEvent())
            AnalyticsHelper.setGoogleSheetsIntegrated(true)
            // A duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(
                outer.requireContext(),
                R.string.how_to_use_categories_sheets_integrate,
                1
            ).show()
        }
    }
}
