/*
 * Pairs an optional user-level Permission with optional board-role permissions.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class ActionPermission(
    val user: Permission? = null,
    val board: BoardPermissions? = null
)
