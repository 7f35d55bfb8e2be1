/*
 * Holds mutable folder metadata, all of it nullable, with a non-null list of FolderItem entries.
 */
package co.selnenia.blisskeyboard.data.models

import java.util.ArrayList

data class Folder(
  var id: String?,
  var parentFolderId: String?,
  var folderEmoji: String?,
  var folderTitle: String?,
  var content: ArrayList<FolderItem>
)
