/*
 * Holds one page template's raw data: id, folder urls, an index list, an action string and
 * properties, plus optional shortcuts and folder content.
 */
package co.selnenia.blisskeyboard.ui.boards.pagestemplates.model

import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderContent
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderUrls

/**
 * The shortcuts and content parameters default to null, so callers may omit them.
 */
data class PagesTemplateItemData(val id: String,
                                 val urls: NIFolderUrls,
                                 val shortcuts: Map<String, String>? = null,
                                 val index: List<String>,
                                 val action: String,
                                 val properties: PagesTemplateProperties,
                                 val content: NIFolderContent? = null)
