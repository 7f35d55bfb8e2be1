/*
 * Continuation for FolderShareHelper.resolveFolder: when resumed, it saves the result, sets the
 * sign bit of label and calls resolveFolder again with itself. The three ordinary arguments are
 * null on this path, so only the continuation carries state.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.ContentShareContractImpl", f = "ContentShareContractImpl.kt", l = {167}, m = "loadFolder")
public final class LoadFolderContinuation extends ContinuationImpl {
    public final FolderShareHelper owner;
    public Object result;
    public int label;

    public LoadFolderContinuation(FolderShareHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveFolder(null, null, null, this);
    }
}
