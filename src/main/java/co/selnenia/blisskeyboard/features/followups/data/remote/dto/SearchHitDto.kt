/*
 * Wraps one nullable ContactDto; SearchResponseDto.matches drops hits whose contact is null.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class SearchHitDto(val contact: ContactDto? = null)
