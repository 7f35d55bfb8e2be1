package app.messages2

import androidx.annotation.StringRes

/**
 * One of the emoji reactions a message can get: its label and the emoji sent to and counted by
 * the backend.
 */
data class Reaction(
    @StringRes val labelResId: Int,
    val emoji: String
)
