/*
 * Continuation for FolderShareHelper.getFolderShareText: when resumed, it records the result, sets
 * the sign bit of label and calls getFolderShareText again with itself. invokeSuspend changes only
 * result and label, never the folder field.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.ContentShareContractImpl", f = "ContentShareContractImpl.kt", l = {156}, m = "shareContentFolder")
public final class ShareFolderContinuation extends ContinuationImpl {
    public final FolderShareHelper owner;
    public int label;
    public Object result;
    public FolderShareHelper folder;

    public ShareFolderContinuation(FolderShareHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return owner.getFolderShareText(null, null, null, this);
    }
}
