/*
 * Pairs a ContentType with two integer ids, iconId and titleId.
 */
package app.keymenu

import co.selnenia.blisskeyboard.data.models.content.ContentType

data class NewKeyMenuItem(val type: ContentType,
                          val iconId: Int,
                          val titleId: Int)
