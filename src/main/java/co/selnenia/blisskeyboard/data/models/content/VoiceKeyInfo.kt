/*
 * Nullable board, folder and key ids plus a nullable duration.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

@Keep
data class VoiceKeyInfo(
    val boardUid: String?,
    val folderId: String?,
    val keyId: String?,
    val duration: Int?
)
