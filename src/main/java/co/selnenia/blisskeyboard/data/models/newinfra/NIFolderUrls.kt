/*
 * Follows the same shape as the folder content record: an id list plus a string-keyed map of URL
 * properties.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIFolderUrls(
    val ids: ArrayList<String?>? = null,
    val properties: Map<String?, NIUrlProperty?>? = null
)
