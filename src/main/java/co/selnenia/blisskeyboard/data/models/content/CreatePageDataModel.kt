/*
 * Pairs a page id with its properties, kept from shrinking.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

@Keep
data class CreatePageDataModel(
    val id: String,
    val properties: CreatePageProperties
)
