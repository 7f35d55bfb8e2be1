/*
 * Pairs a nullable list of ids with a nullable, string-keyed map of content properties.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIFolderContent(
    val ids: ArrayList<String?>? = null,
    val properties: Map<String?, NIContentProperty?>? = null
)
