package co.selnenia.blisskeyboard.services.clientconfiguration.model

/**
 * Paywall-related client-configuration gates and tuning values.
 */
data class Paywall(
    val paywallAppOpenAndroidEnabled: Boolean = false,
    val paywallAppOpenShowCountLimit: Long = 0,
    val paywallAppOpenRateLimitWindow: Long = 0,
    val paywallV2AndroidEnabled: Boolean = true,
    val showFreeCardAndroid: Boolean = false,
    val showTeamsCardsAndroid: Boolean = false,
    val showProOnTopAndroid: Boolean = false,
    val expandPlanDetailsOnSelectAndroid: Boolean = true,
    val paywallDelayOnOpenReceivedBoard: Long = 0,
)
