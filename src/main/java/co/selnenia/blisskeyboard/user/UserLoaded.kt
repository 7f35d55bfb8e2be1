/*
 * Pairs two flags, whether loading has finished and whether a user exists, both false by default.
 */
package co.selnenia.blisskeyboard.user

data class UserLoaded(
    val loaded: Boolean = false,
    val hasUser: Boolean = false
)
