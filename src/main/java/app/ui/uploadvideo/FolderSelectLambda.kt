package app.ui.uploadvideo

import android.content.Context
import analytics2.AnalyticsHelper

/**
 * Set-up step of the onboarding video's player view (called only on the onboarding path): records
 * on the analytics user that the onboarding video was presented.
 */
object FolderSelectLambda {
    @JvmStatic
    fun setUp(context: Context) {
        AnalyticsHelper.setUserProperty2("app_onboarding_presented", "TRUE")
    }
}
