/*
 * Continuation that resumes through FolderShareHelper.getTextShareJson: it stores the result, sets
 * the sign bit of label and calls that method with a null first argument and itself.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.ContentShareContractImpl", f = "ContentShareContractImpl.kt", l = {190}, m = "shareContentVoice")
public final class ShareVoiceContinuation extends ContinuationImpl {
    public final FolderShareHelper owner;
    public Object result;
    public int label;

    public ShareVoiceContinuation(FolderShareHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return owner.getTextShareJson(null, this);
    }
}
