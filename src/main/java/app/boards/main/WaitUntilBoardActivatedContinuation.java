/*
 * Continuation for MainViewModel.waitForBoardActivation. When resumed, it stores the resume value,
 * sets the resuming bit in label, and re-enters that method on the held view model, passing null
 * and false along with itself. It also carries String, int, boolean and long fields.
 */
package app.boards.main;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.main.MainViewModel", f = "MainViewModel.kt", l = {1443}, m = "waitUntilBoardActivated")
public final class WaitUntilBoardActivatedContinuation extends ContinuationImpl {
    public MainViewModel L$0;
    public String L$1;
    public int I$0;
    public boolean Z$0;
    public long J$0;
    // The resume value. It is set before re-entry.
    public Object result;
    public final MainViewModel this$0;
    public int label;

    public WaitUntilBoardActivatedContinuation(MainViewModel mainViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations here, this calls an instance method on this$0 rather than
        // a static function.
        return this.this$0.waitForBoardActivation(null, false, this);
    }
}
