/*
 * Holds the suspended state of MainViewModel.canCreateBoard so the call can resume later. label
 * tracks where it stopped, and result carries the value it resumes with.
 */
package app.boards.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1624}, m = "canCreateBoard")
public final class CanCreateBoardContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel this$0;

    public CanCreateBoardContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells canCreateBoard this is a resumption. It then reuses this
        // object instead of wrapping it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.canCreateBoard(this);
    }
}
