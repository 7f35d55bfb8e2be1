/*
 * Describes a label; deletedAt is typed Any?, so readers must check its runtime type.
 */
package co.selnenia.blisskeyboard.features.followups.data.remote.dto

data class LabelDto(
    val id: String? = null,
    val translationKey: String? = null,
    val name: String? = null,
    val color: String? = null,
    val deletedAt: Any? = null,
)
