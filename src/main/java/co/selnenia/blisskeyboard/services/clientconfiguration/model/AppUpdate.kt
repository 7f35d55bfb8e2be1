/*
 * Holds optional minimum, latest and unsupported strings, all null by default.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class AppUpdate(
    val minimum: String? = null,
    val latest: String? = null,
    val unsupported: List<String>? = null
)
