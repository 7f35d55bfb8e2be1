/*
 * Two optional flags, android and default, both null unless set.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class Feature(
    val android: Boolean? = null,
    val default: Boolean? = null
)
