/*
 * Pairs an optional contact with an optional merged flag; both default to null.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class AddContactResponseDto(
    val contact: ContactDto? = null,
    val merged: Boolean? = null,
)
