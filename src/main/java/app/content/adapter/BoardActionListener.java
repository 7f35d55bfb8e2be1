/*
 * Callback contract for board screen actions; onDelete and onEdit receive the affected
 * FolderItemState.
 */
package app.content.adapter;

import org.jetbrains.annotations.NotNull;

public interface BoardActionListener {
    void onBack();

    void onCreateBoard();

    void onDelete(@NotNull FolderItemState folderItemState);

    void onDismiss();

    void onEdit(@NotNull FolderItemState folderItemState);
}
