/*
 * Lists the item kinds a search node's type can take; ItemTypeEnumDeserializer matches them by
 * name, ignoring case.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

enum class ItemType { BOARD, FOLDER, PAGE, TXT, IMG, VID, VST, URL, LNK, AUD, PDF, FRM, PRF }
