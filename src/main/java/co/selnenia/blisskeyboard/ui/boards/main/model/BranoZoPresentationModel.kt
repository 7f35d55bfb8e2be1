/*
 * Holds, as one immutable value, the reverse trial and subscription state read by the main boards
 * UI: which screens and banners to show, remaining trial time in days and seconds, and board
 * limits. Only isLoading and storeTrialCampaignId have defaults, so every other field must be
 * passed; being a data class, updated states come from copy and instances compare by all fields.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

/**
 * Presentation model for the reverse trial and subscription state
 */
data class BranoZoPresentationModel(
    val isLoading: Boolean = true,
    val isBranoZoActive: Boolean,
    val isBranoZoStarted: Boolean,
    val isSubscribed: Boolean,
    val shouldShowStartTrialScreen: Boolean,
    val isPaywallShownOnFirstLaunch: Boolean,
    val daysAvailable: Int,
    val trialSecondsLeft: Long,
    val expirationDays: Int,
    val expirationSeconds: Int,
    val sharedBoardsLimit: Int,
    val showEndOfBranoZoScreen: Boolean,
    val showPageTemplate: Boolean,
    val isEndOfBranoZoScreenShown: Boolean,
    val openedThroughDeepLink: Boolean,
    val isTimerBannerDismissed: Boolean,
    val isPaywallOnAppOpenEnabled: Boolean,
    val storeTrialInitiationActive: Boolean,
    val storeTrialCampaignId: String? = null,
    val activeBoardsAvailableCount: Int
) {
    /**
     * default() passes no isLoading, so the returned model still reports isLoading = true, with
     * every other flag false, every count and time zero and no campaign id.
     */
    companion object {
        /**
         * Returns a default [BranoZoPresentationModel]
         */
        fun default() = BranoZoPresentationModel(
            isBranoZoActive = false,
            isBranoZoStarted = false,
            isSubscribed = false,
            shouldShowStartTrialScreen = false,
            isPaywallShownOnFirstLaunch = false,
            daysAvailable = 0,
            trialSecondsLeft = 0,
            expirationDays = 0,
            expirationSeconds = 0,
            sharedBoardsLimit = 0,
            showEndOfBranoZoScreen = false,
            showPageTemplate = false,
            isEndOfBranoZoScreenShown = false,
            openedThroughDeepLink = false,
            isTimerBannerDismissed = false,
            isPaywallOnAppOpenEnabled = false,
            storeTrialInitiationActive = false,
            activeBoardsAvailableCount = 0
        )
    }
}
