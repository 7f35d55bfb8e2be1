/*
 * Holds share top-up settings: an optional frequency string, a level defaulting to 20, and an
 * optional Firebase Timestamp.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import com.google.firebase.Timestamp

private const val DEFAULT_SHARES_TOPUP_AMOUNT = 20

data class Shares(
    val frequency: String? = null,
    val level: Int = DEFAULT_SHARES_TOPUP_AMOUNT,
    val next: Timestamp? = null
)
