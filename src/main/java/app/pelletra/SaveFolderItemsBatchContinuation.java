/*
 * Suspended-call state for CalvoRiaRepositoryImpl.saveFolderItemsBatch. On resumption
 * invokeSuspend stores the result, sets the top bit of label and re-enters saveFolderItemsBatch
 * with every ordinary argument null and this continuation last.
 */
package app.pelletra;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = {330, 332},
        m = "saveFolderItemsBatch"
)
public final class SaveFolderItemsBatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CalvoRiaRepositoryImpl boardRepo;
    // boardId, parentId, folderId, items and boardRepo are not assigned here; they are the only
    // places on this object where the nulled arguments could be kept.
    public String boardId;
    public String parentId;
    public String folderId;
    public ArrayList items;
    public final CalvoRiaRepositoryImpl repository;

    public SaveFolderItemsBatchContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFolderItemsBatch((String)null, (String)null, (String)null, (ContentType)null, (ArrayList)null, this);
    }
}
