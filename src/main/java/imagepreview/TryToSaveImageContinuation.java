/*
 * Continuation that holds the state of a suspended saveImage call on the preview fragment and
 * re-enters saveImage when resumed.
 */
package imagepreview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(f = "ImagePreviewFragment.kt", l = {524}, m = "tryToSaveImage", c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.addimage.ImagePreviewFragment")
public final class TryToSaveImageContinuation extends ContinuationImpl {
    public ImagePreviewFragment fragment;
    public Object result;
    public int label;
    public final ImagePreviewFragment this$0;

    public TryToSaveImageContinuation(ImagePreviewFragment imagePreviewFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = imagePreviewFragment;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is stored before re-entry so saveImage can read it.
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so saveImage continues from
        // its stored label instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveImage(this);
    }
}
