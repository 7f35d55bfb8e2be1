/*
 * Carries a suspended ContentRepositoryImpl.getRawFolder call between suspension points, keeping
 * its board id, folder id and document path. Resuming stores the result and calls getRawFolder
 * again with this object.
 */
package app.content.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.content.ContentRepositoryImpl", f = "ContentRepositoryImpl.kt", l = 591, m = "getRawFolder")
public final class GetRawFolderContinuation extends ContinuationImpl {
    public String boardId;
    public String folderId;
    public String path;
    public Object result;
    public int labelState;
    public final ContentRepositoryImpl repository;

    public GetRawFolderContinuation(ContentRepositoryImpl contentRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.repository = contentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The high bit flags a resumption, so getRawFolder continues from the stored label rather
        // than starting anew.
        this.labelState |= 0x80000000;
        // The three arguments are null because the resumed call takes its values from the fields
        // saved here.
        return this.repository.getRawFolder(null, null, null, this);
    }
}
