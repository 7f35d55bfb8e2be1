/*
 * Receives the non-null BoardFolderInfo of a list item the user picked.
 */
package app.slidermenu.ui;

import app.boardinfo.BoardFolderInfo;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectionCallback {
    void onItemSelected(@NotNull BoardFolderInfo boardFolderInfo);
}
