/*
 * Holds a board, an optional folder and clipboard key info, and compares equal on exactly those
 * three. hashCode and toString also include fields this class does not store, using fixed values:
 * a null keyId and four constant flags.
 */
package app.galvonex

import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.Folder

internal class ShowFolderData(
    val board: Board,
    val folder: Folder?,
    val clipboardInfo: ClipboardKeysInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowFolderData) return false
        return board == other.board && folder == other.folder && clipboardInfo == other.clipboardInfo
    }

    override fun hashCode(): Int {
        var result = board.hashCode() * 31
        // keyId is always null and adds nothing before the next multiplication
        result = (result + (folder?.hashCode() ?: 0)) * 961
        // keyJustAdded, isRoot, isViewOnly and showNewKeyMenu are fixed values
        result = (result + false.hashCode()) * 31
        result = (result + true.hashCode()) * 31
        result = (result + false.hashCode()) * 31
        result = (result + false.hashCode()) * 31
        // clipboardInfo's hash is added last without a multiply. Only the three stored fields
        // vary, so instances that equals calls equal always get equal hashes.
        return clipboardInfo.hashCode() + result
    }

    override fun toString(): String =
        "ShowFolderData(board=" + board + ", folder=" + folder +
            ", keyId=null, keyJustAdded=false, isRoot=true, isViewOnly=false, showNewKeyMenu=false, clipboardInfo=" +
            clipboardInfo + ")"
}
