/*
 * Holds an optional map from string keys to each ActionPermission.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class ActionResolverPermissions(
    val data: Map<String, ActionPermission>? = null
)
