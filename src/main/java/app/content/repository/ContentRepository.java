package app.content.repository;


import app.boards.BoardData2;
import app.boards.BoardsState;

import co.selnenia.blisskeyboard.data.models.content.Board;
import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus;
import co.selnenia.blisskeyboard.data.models.content.VoiceKeyInfo;
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Board and folder content access. Methods that take a continuation are suspend functions, so they
 * return either their result or a suspension marker.
 */
public interface ContentRepository {

    @NotNull
    Flow<ClipInfoState> observeFolderContent(@NotNull String boardOwner, @NotNull String boardId, @NotNull String folderId, String parentFolderId);

    @NotNull
    ArrayList<BoardData2> getBoardList();

    Object loadFolder(@NotNull String boardOwner, String boardId, String requestedFolderId, @NotNull Continuation<? super Folder> continuation);

    String getCurrentBoardId();

    @NotNull
    MutableLiveData<BoardsState> getBoardsState();

    void clearCache();

    void removeBoard(@NotNull String boardUid);

    Board buildBoard(@NotNull String boardId, @NotNull String ownerId, @NotNull String type, @NotNull String shortcut);

    /**
     * Each observer added here is paired with removeBoardsStateObserver.
     */
    void observeBoardsState(@NotNull Observer<BoardsState> observer);

    Object activateBoard(@NotNull String boardUidOrId, @NotNull Continuation<? super Unit> continuation);

    Board getActiveBoard();

    void setVoiceKeyInfo(VoiceKeyInfo voiceKeyInfo);

    void removeBoardsStateObserver(@NotNull Observer<BoardsState> observer);

    /** The changes observeBoardsState follows, for an observer to leave with unsubscribe. */
    @NotNull
    default BoardChanges boardChanges() {
        return this::removeBoardsStateObserver;
    }

    /**
     * Suspends while the board list is reloaded.
     */
    Object refreshBoards(@NotNull Continuation<? super Unit> continuation);

    void reset();

    void setActiveBoard(@NotNull Board board, @NotNull String folderId);

    String getCurrentFolderId();

    Object loadBoard(@NotNull BoardData2 boardData2, boolean reload, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Folder> observeFolder(@NotNull String boardUid, @NotNull String folderId, String parentFolderId);

    /**
     * Persists the given board list as a suspend call.
     */
    Object saveBoards(@NotNull ArrayList<BoardData2> boards, @NotNull Continuation<? super Unit> continuation);

    /**
     * Keeps the boards in the order of the given uids ("owner-board"), on the device and on the
     * server; boards not named follow in their current order.
     */
    Object upsertBoards(@NotNull java.util.List<String> boardUids, @NotNull Continuation<? super Unit> continuation);

    Object getRawFolder(String boardOwner, @NotNull String boardId, @NotNull String folderId, @NotNull Continuation<? super NIFolder> continuation);

    void release();

    /** Drops what is loaded and follows the signed-in user's boards again. */
    void invalidate();

    /**
     * The keyboard simulator's first content tap has been answered. Nothing the repository holds
     * depends on the simulator's steps, so by default this records nothing.
     */
    default void markFirstKeyPressed() {
    }

    /** The simulator's answer to the first tap was cut short by the next tap. */
    default void onTypingCancelled() {
    }

    /**
     * Emits the folder with id folderId of a board, from the cache when it is loaded, and Loading
     * then the fetched folder otherwise; parentFolderId becomes the folder's parent.
     */
    @NotNull
    Flow<ClipInfoState> getFolder(String boardOwner, @NotNull String boardId, @NotNull String folderId, @NotNull String parentFolderId);

    /**
     * Returns a ConcurrentHashMap, so it can be read while other threads update it without
     * external locking.
     */
    @NotNull
    ConcurrentHashMap<String, Board> getBoards();

    /** The Google Sheets and PayPal integration status of a board's form (or checkout) formId. */
    Object getFormIntegrationStatus(@NotNull String boardId, String pageShortcut, String formId, @NotNull Continuation<? super FormIntegrationStatus> continuation);

    /** Starts the PayPal onboarding of the signed-in user. */
    Object startPaypalOnboarding(@NotNull Continuation<? super Unit> continuation);

    /** Disconnects PayPal; true when the server did. */
    Object disablePaypalAuthorization(@NotNull Continuation<? super Boolean> continuation);
}
