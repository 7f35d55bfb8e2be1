/*
 * Carries a platform string and a value string, both nullable and null by default.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class ResolveLinkResponseDto(
    val platform: String? = null,
    val value: String? = null,
)
