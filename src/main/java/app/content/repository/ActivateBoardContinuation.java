/*
 * Holds the saved state of one ContentRepositoryImpl.activateBoard call while it is suspended.
 * When resumed, invokeSuspend stores the incoming result and calls activateBoard again with this
 * object, so the call continues from labelState.
 */
package app.content.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.content.ContentRepositoryImpl", f = "ContentRepositoryImpl.kt", l = 513, m = "activateBoard")
public final class ActivateBoardContinuation extends ContinuationImpl {
    public ContentRepositoryImpl repositoryRef;
    public String boardId;
    public Object result;
    public int labelState;
    public final ContentRepositoryImpl repository;

    public ActivateBoardContinuation(ContentRepositoryImpl contentRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.repository = contentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top bit marks the call as a resumption, so activateBoard reuses this continuation's
        // saved label and fields instead of starting over.
        this.labelState |= 0x80000000;
        // The board id is passed as null here because the resumed call reads its saved values from
        // this continuation's fields.
        return this.repository.activateBoard(null, this);
    }
}
