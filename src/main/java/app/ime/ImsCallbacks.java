/*
 * Callbacks the input method interface calls into. They cover dismissing dialogs, refreshing,
 * query and state changes, folder clicks, and showing blockers and share results. They also
 * include sharing the selected items, which takes a continuation as its last argument.
 */
package app.ime;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

import app.boardinfo.BoardFolderInfo;
import app.keyboard.state.KeyboardBanner;

public interface ImsCallbacks {
    void dismissDialog();

    Object shareSelectedItems(BoardFolderInfo folderInfo, String text, @NotNull ArrayList items, @NotNull String query, @NotNull ContinuationImpl continuation);

    void showShareResult(String title, String subtitle, String text, String target);

    void onFolderClicked(@NotNull FolderItem folderItem);

    void refresh();

    void showBulkSharesBlocker();

    void showFreePlanBlocker();

    void onQueryChanged(@NotNull String query);

    void onBoardLoaded();

    void onStateChanged(KeyboardBanner newState);
}
