/*
 * Holds phone, email and social handles, with phoneRaw kept apart from phone; every field defaults
 * to null, so any subset may be given.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class IdentitiesDto(
    val phone: String? = null,
    val email: String? = null,
    val instagram: String? = null,
    val telegram: String? = null,
    val tiktok: String? = null,
    val facebook: String? = null,
    val linkedin: String? = null,
    val phoneRaw: String? = null,
)
