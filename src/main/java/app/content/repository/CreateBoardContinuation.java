/*
 * Keeps the state of a suspended ContentRepositoryImpl.createAndStoreBoard call, including the
 * Board being stored. On resume, invokeSuspend saves the result and calls createAndStoreBoard
 * again with this continuation so it can carry on where it stopped.
 */
package app.content.repository;

import co.selnenia.blisskeyboard.data.models.content.Board;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.content.ContentRepositoryImpl", f = "ContentRepositoryImpl.kt", l = 556, m = "createAndStoreBoard")
public final class CreateBoardContinuation extends ContinuationImpl {
    public ContentRepositoryImpl repositoryRef;
    public Board board;
    public Object result;
    public int labelState;
    public final ContentRepositoryImpl repository;

    public CreateBoardContinuation(ContentRepositoryImpl contentRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.repository = contentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit tells createAndStoreBoard that this is a resumption of an existing
        // call.
        this.labelState |= 0x80000000;
        // Both arguments are null because the resumed call works from the state saved in this
        // object.
        return this.repository.createAndStoreBoard(null, null, this);
    }
}
