/*
 * Decides whether the monetization upsell banner shows, stores the answer in the view model's
 * loading state and logs it when shown.
 */
package app.boards.main

import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import co.selnenia.blisskeyboard.data.repository.user.model.User

class MonetizationBannerUpdater(
    private val viewModel: MainViewModel,
    private val user: User,
) {
    suspend fun run(): Unit {
        val repo = viewModel.configRepository
        val loading = viewModel.loadingState
        viewModel.fetchAndSaveToken()
        val currentPlan = user.plan
        val showUpsell = when {
            viewModel.prefsRepository.isPremiumUser() || currentPlan?.monetized == true -> false
            // syncMonetizationFlag runs only in this branch, after the premium and plan checks;
            // when it returns true, || skips the banner setting.
            repo.isMonetizationCheckEnabled() -> viewModel.syncMonetizationFlag() || repo.isMonetizationBannerEnabled()
            else -> repo.isMonetizationBannerEnabled()
        }
        loading.value = showUpsell
        if (loading.value) {
            Analytics.logEvent(AnalyticsEvent("app_banner_monetization_shown"), false)
        }
    }
}
