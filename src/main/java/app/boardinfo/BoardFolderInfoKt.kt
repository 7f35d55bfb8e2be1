/*
 * True only when a folder's type is exactly "pages"; null gives false.
 */
@file:JvmName("BoardFolderInfoKt")

package app.boardinfo

fun BoardFolderInfo.isPagesFolder(): Boolean {
  return this.type == "pages"
}
