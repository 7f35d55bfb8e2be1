/*
 * Wraps an optional Shares top-up setting, which is null by default.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class Topups(
    val shares: Shares? = null
)
