package app.content.repository;


import app.boards.BoardData2;
import app.boards.BoardsState;

import app.alrolin.PackSelectionContinuation;
import app.alrolin.SubmitSelectedPackContinuation;

import app.contentitems.ContentItem;

import app.editor.ContentApplyCallback;
import app.editor.ContentApplyContinuation;

import app.pagetemplates.LoadTemplatesCoroutine;

import co.selnenia.blisskeyboard.data.models.content.Board;
import co.selnenia.blisskeyboard.data.models.content.VoiceKeyInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import flows.ChannelFlow;
import flows.CombinedFlow;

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
    CombinedFlow observeFolderContent(@NotNull String str, @NotNull String str2, @NotNull String str3, String str4);

    @NotNull
    ArrayList getBoardList();

    Object loadFolder(@NotNull String str, String str2, String str3, @NotNull ContinuationImpl continuation);

    String getCurrentBoardId();

    Object loadPackSelection(@NotNull PackSelectionContinuation continuation);

    Object loadTemplates(@NotNull LoadTemplatesCoroutine continuation);

    @NotNull
    MutableLiveData<BoardsState> getBoardsState();

    void clearCache();

    void removeBoard(@NotNull String str);

    Board buildBoard(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4);

    Object applyContent(@NotNull ContentItem contentItem, @NotNull ContentApplyCallback callback, @NotNull ContentApplyContinuation continuation);

    /**
     * Each observer added here is paired with removeBoardsStateObserver.
     */
    void observeBoardsState(@NotNull Observer<BoardsState> observer);

    Object activateBoard(@NotNull String str, @NotNull ContinuationImpl continuation);

    Board getActiveBoard();

    Object submitSelectedPack(@NotNull SubmitSelectedPackContinuation continuation);

    void setVoiceKeyInfo(VoiceKeyInfo voiceKeyInfo);

    void removeBoardsStateObserver(@NotNull Observer<BoardsState> observer);

    /**
     * Suspends while the board list is reloaded.
     */
    Object refreshBoards(@NotNull SuspendLambda continuation);

    void reset();

    void setActiveBoard(@NotNull Board board, @NotNull String str);

    String getCurrentFolderId();

    Object loadBoard(@NotNull BoardData2 boardData2, boolean z, @NotNull ContinuationImpl continuation);

    @NotNull
    ChannelFlow observeFolder(@NotNull String str, @NotNull String str2, String str3);

    /**
     * Persists the given board list as a suspend call.
     */
    Object saveBoards(@NotNull ArrayList arrayList, @NotNull SuspendLambda continuation);

    Object getRawFolder(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull ContinuationImpl continuation);

    void release();

    /**
     * Returns a ConcurrentHashMap, so it can be read while other threads update it without
     * external locking.
     */
    @NotNull
    ConcurrentHashMap<String, Board> getBoards();
}
