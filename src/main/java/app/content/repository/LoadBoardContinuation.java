/*
 * Holds the state of a suspended ContentRepositoryImpl.loadBoard call, including the board being
 * loaded and whether a reload was forced. Resuming records the result and calls loadBoard again
 * with this continuation, which picks up from labelState.
 */
package app.content.repository;

import app.boards.BoardData2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.content.ContentRepositoryImpl", f = "ContentRepositoryImpl.kt", l = {268,
        269, 273}, m = "loadBoard")
public final class LoadBoardContinuation extends ContinuationImpl {
    public ContentRepositoryImpl repository;
    public BoardData2 board;
    public boolean forceReload;
    public Object result;
    public int labelState;
    public final ContentRepositoryImpl repository2;

    public LoadBoardContinuation(ContentRepositoryImpl contentRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.repository2 = contentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR-ing in the sign bit marks this as a resumption of the existing loadBoard call.
        this.labelState |= 0x80000000;
        // The null board and false flag are placeholders here; the resumed call works from the
        // board and forceReload kept in this object.
        return this.repository2.loadBoard(null, false, this);
    }
}
