/*
 * Declares the board-editing contract. It has plain getters and setters for the current board,
 * folder, user, sync and layout state, and operations that take a final parameter named
 * continuation and return Object in the Kotlin suspend style, where a callee may hand back either
 * a result or a suspension marker. Implementations are expected to keep the setters and getters
 * consistent, for example getBoardId reflecting setBoardId.
 */
package app.pelletra;

import android.net.Uri;

import app.garrinor.CreateFolderJob;
import app.garrinor.KeyReorderDoneCoroutine;
import app.garrinor.MenuItemActionJob;
import app.garrinor.MenuItemSyncJob;
import app.garrinor.SetObservableFolderJob;
import app.garrinor.TitleSaveContinuation;
import app.galvonex.BoardMessage;
import app.galvonex.SharedMembers;
import app.effects.BoardDetailsData;
import app.monetization.BoardAction;

import co.selnenia.blisskeyboard.data.models.content.ContentType;
import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import If.ContinuationImpl;
import If.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lh.Z_2;
import lh.b0_2;
import lh.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Repository interface for board editor operations.
 */
public interface CalvoRiaRepository {
    void setSyncEnabled(boolean enabled);

    boolean isEnabled();

    boolean hasUnsavedChanges();

    void updateLastUpdateTime();

    String getBoardId();

    boolean isBoardLoaded();

    /**
     * items is a raw ArrayList, so the compiler does not check its element type; hint is a
     * BoardAction that travels alongside the list.
     */
    void reorderFolderItems(@NotNull ArrayList items, @NotNull BoardAction hint);

    String getUserId();

    String getCurrentFolderId();

    @NotNull
    Z_2 getBoardState();

    Object loadBoardSettings(@NotNull MenuItemActionJob continuation);

    int getLayoutMode();

    /**
     * login and details are both marked NotNull; the outcome comes back as the returned Object or
     * through the continuation.
     */
    Object saveKeyboardLayout(@NotNull String login, @NotNull BoardDetailsData details, @NotNull TitleSaveContinuation continuation);

    Object prepareKeyShare(@NotNull FolderItem folderItem, @NotNull ContinuationImpl continuation);

    /**
     * The new order is given as a list of String values, not as FolderItem objects.
     */
    void setKeyOrder(@NotNull List<String> reorderList);

    /**
     * keys accepts any List whose elements are FolderItem or a subtype of it.
     */
    Object deleteKeys(@NotNull List<? extends FolderItem> keys, @NotNull ContinuationImpl continuation);

    Object addBoard(@NotNull String boardId, @NotNull String boardName, @NotNull String creatorId, @NotNull BoardDetailsData details, @NotNull CreateFolderJob continuation);

    void updateBoardModel(@NotNull BoardMessage model);

    void setBoardId(String boardId);

    void setCurrentBoardId(String setCurrentBoardId);

    void setEditable(boolean editable);

    void deleteFolder(String folderId);

    Object syncBoardChanges(@NotNull SyncBoardChangesContinuation continuation);

    String getFolderPath(@NotNull Folder folder);

    @NotNull
    i_2<SharedMembers> observeBoard();

    void setBoardName(String boardName);

    void setColumnCount(int columnCount);

    void setKeyboardVisible(boolean visible);

    /**
     * userId is not marked NotNull, unlike most parameters in this interface, so callers may pass
     * null.
     */
    Object loadBoard(String userId, @NotNull LoadBoardContinuation continuation);

    Object deleteBoard(@NotNull ContinuationImpl continuation);

    Object updateBoardMetadata(@NotNull String boardId, @NotNull Map<String, Object> updates, @NotNull j_2 continuation);

    Object importBoard(@NotNull MenuItemSyncJob continuation);

    @NotNull
    String getBoardTitle();

    Object leaveBoard(@NotNull String itemId, @NotNull ContinuationImpl continuation);

    @NotNull
    BoardMessage getBoardModel();

    /**
     * The image Uri and content type are marked NotNull, while boardId and userName are not and
     * may be null.
     */
    Object uploadContentImage(@NotNull Uri imageUri, String boardId, String userName, @NotNull ContentType contentType, @NotNull j_2 continuation);

    @NotNull
    b0_2 getBoardStateFlow();

    /**
     * keys must be a concrete ArrayList of FolderItem rather than any List, so callers holding
     * another list type have to copy it first.
     */
    Object saveFolderItemsBatch(
            @NotNull String boardId,
            @NotNull String folderId,
            @NotNull String folderName,
            @NotNull ContentType type,
            @NotNull ArrayList<FolderItem> keys,
            @NotNull ContinuationImpl continuation
    );

    /**
     * newCandidateName is the only parameter of this method that is not marked NotNull.
     */
    Object renameBoard(@NotNull String boardId, String newCandidateName, @NotNull KeyReorderDoneCoroutine continuation);

    /**
     * userId has no NotNull mark, while boardId does.
     */
    Object shareKeyboard(@NotNull String boardId, String userId, @NotNull SetObservableFolderJob continuation);

    Object getPathToNode(@NotNull String nodeId, @NotNull ContinuationImpl continuation);

    /**
     * boardId may be null here, unlike in saveFolderItemsBatch, where it is marked NotNull.
     */
    Object saveFolderItem(@NotNull FolderItem folderItem, String boardId, @NotNull ContinuationImpl continuation);
}
