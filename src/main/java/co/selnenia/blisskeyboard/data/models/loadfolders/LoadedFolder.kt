/*
 * Pairs an NIFolder with its shortcut and status strings; unlike the other load models, it has no
 * nullable field.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder

data class LoadedFolder (
    val shortcut: String,
    val folder: NIFolder,
    val status: String
)
