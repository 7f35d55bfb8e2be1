/*
 * Holds an optional Permission for each board role: owner, editor, sharer and viewer.
 */
package co.selnenia.blisskeyboard.services.clientconfiguration.model

import androidx.annotation.Keep

@Keep
data class BoardPermissions(
    val owner: Permission? = null,
    val editor: Permission? = null,
    val sharer: Permission? = null,
    val viewer: Permission? = null
)
