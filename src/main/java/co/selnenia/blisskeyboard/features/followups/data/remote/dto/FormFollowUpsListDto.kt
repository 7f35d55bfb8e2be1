/*
 * Holds an optional list of form follow-up pages, null when absent.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class FormFollowUpsListDto(val pages: List<FormFollowUpsPageDto>? = null)
