/*
 * Coroutine continuation for the static ShareBoardMethodViewModel.loadMembers. Resuming stores the
 * result, sets the sign bit of label and calls loadMembers again with outerViewModel and itself.
 */
package app.selbetro;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.shareboardmethod.ShareBoardMethodViewModel",
        f = "ShareBoardMethodViewModel.kt",
        l = {180, 187},
        m = "loadMembers"
)
public final class LoadMembersContinuation extends ContinuationImpl {
    // Fields that loadMembers uses to keep values across suspension; nothing in this class sets
    // them.
    public ArrayList<String> accumulated;
    public int label;
    public List<String> members;
    public Object result;

    public ShareBoardMethodViewModel viewModel;
    // Fixed at construction, separate from the mutable viewModel field.
    public final ShareBoardMethodViewModel outerViewModel;

    public LoadMembersContinuation(ShareBoardMethodViewModel outerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.result = value;
        // Sets the sign bit and keeps the low bits: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ShareBoardMethodViewModel.loadMembers(this.outerViewModel, this);
    }
}
