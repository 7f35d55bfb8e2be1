/*
 * One form field: its kind, text, price, quantity cap and choices.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

/**
 * Unset required means false; choices is never null.
 */
data class NIFormField(
    val id: String? = null,
    val type: String? = null,
    val label: String? = null,
    val description: String? = null,
    val price: Double? = null,
    val maxQuantity: Int? = null,
    val required: Boolean = false,
    val choices: List<String> = listOf(),
    val multiple: Boolean? = null
)
