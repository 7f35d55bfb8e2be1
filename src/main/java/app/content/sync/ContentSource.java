/*
 * Declares one load operation taking an ActionSpec, an optional Board, BoardData2 and
 * BoardFolderInfo, and a c_2 argument, and returning a plain Object. The nested helper clears
 * chosen optional arguments according to a bit mask before delegating to load.
 */
package app.content.sync;

import If.c_2;

import app.quota.ActionSpec;
import app.boards.BoardData2;
import app.boardinfo.BoardFolderInfo;

import co.selnenia.blisskeyboard.data.models.content.Board;

import org.jetbrains.annotations.NotNull;

/**
 * Content loading seam for board and board folder data.
 */
public interface ContentSource {
    /**
     * The ActionSpec and the c_2 argument are marked NotNull. The board, board data and folder
     * info may be null.
     */
    Object load(@NotNull ActionSpec actionSpec, Board board, BoardData2 pageSpec, BoardFolderInfo actionContext, @NotNull c_2 continuation);

    /** Default-argument bridge: mask bits 2, 4 and 8 replace the optional arguments with null. */
    public final class ContentSourceDefaults {
        /**
         * Bit 1 is never tested, so actionSpec always passes through unchanged, and bits above 8
         * are ignored. For example, a mask of 6 nulls the board and the board data but keeps the
         * folder info.
         */
        public static Object loadWithDefaults(ContentSource contentSource, ActionSpec actionSpec, Board board, BoardData2 boardData2, BoardFolderInfo boardFolderInfo, c_2 continuation, int mask) {
            if ((mask & 2) != 0) {
                board = null;
            }
            if ((mask & 4) != 0) {
                boardData2 = null;
            }
            if ((mask & 8) != 0) {
                boardFolderInfo = null;
            }
            // Delegates through the interface, so the result is whatever the implementation's load
            // returns.
            return contentSource.load(actionSpec, board, boardData2, boardFolderInfo, continuation);
        }
    }
}
