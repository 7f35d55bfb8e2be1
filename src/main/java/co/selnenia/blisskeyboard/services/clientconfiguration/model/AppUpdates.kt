/*
 * Wraps an optional AppUpdate for android; null when not supplied.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class AppUpdates(
    val android: AppUpdate? = null
)
