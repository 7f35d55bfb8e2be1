/*
 * Groups configuration sections; isLoading defaults to true, while paywall, search and grid are
 * reassignable with non-null defaults, and the other sections are nullable.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class ClientConfiguration(
    val isLoading: Boolean = true,
    val branoZo: BranoZo? = null,
    var paywall: Paywall = Paywall(),
    var search: Search = Search(),
    var grid: Grid = Grid(),
    val features: Features? = null,
    val appUpdates: AppUpdates? = null,
    val profilingCooldownMs: Long? = null
)
