package co.selnenia.blisskeyboard.features.followups.data.remote.dto

/**
 * total and cursor are nullable, and matches may hold fewer entries than hits.
 */
data class SearchResponseDto(
    val hits: List<SearchHitDto>? = null,
    val total: Int? = null,
    val cursor: String? = null,
) {
    /** The contacts in hit order; hits without a `contact` are skipped. */
    val matches: List<ContactDto> get() = hits.orEmpty().mapNotNull { it.contact }
}
