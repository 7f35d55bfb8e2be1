/*
 * Starts as loading, with an optional BranoZo and a paywall that stays reassignable after
 * construction.
 */
package co.selnenia.blisskeyboard.common.model

import co.selnenia.blisskeyboard.services.clientconfiguration.model.Paywall

data class BranoZoState(
    val isLoading: Boolean = true,
    val branoZo: BranoZo? = null,
    var paywall: Paywall? = null
)
