/*
 * Immutable form description: plain and encrypted submission targets, payment and pricing
 * settings, and its fields.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

/**
 * Every property has a default; fields becomes an empty list, never null.
 */
data class NIForm(
    val type: String? = null,
    val action: String? = null,
    val response: String? = null,
    val spreadsheetURL: String? = null,
    val email: String? = null,
    val encryptedSpreadsheetURL: String? = null,
    val encryptedEmail: String? = null,
    val paymentProviders: List<String>? = null,
    val currency: String? = null,
    val shippingFee: Double? = null,
    val minOrder: Double? = null,
    val version: Int? = null,
    val fields: List<NIFormField> = listOf()
)
