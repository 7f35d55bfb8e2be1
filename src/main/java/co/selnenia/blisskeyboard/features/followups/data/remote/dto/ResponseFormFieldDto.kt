package co.selnenia.blisskeyboard.features.followups.data.remote.dto

/** One field in a [ResponseFormDto]. */
data class ResponseFormFieldDto(
    val id: String? = null,
    val type: String? = null,
    val label: String? = null,
)
