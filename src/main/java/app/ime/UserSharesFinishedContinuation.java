/*
 * Coroutine frame for KeyboardShareManager.userSharesFinishedBlockerWasShown. On resumption
 * invokeSuspend saves the resume value, flags label and calls that method again with this frame so
 * it can continue from its stored point.
 */
package app.ime;

import co.selnenia.blisskeyboard.data.models.content.Board;

import app.boardinfo.BoardFolderInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.ImsViewModel", f = "KeyboardShareManager.kt", l = {270, 271}, m = "userSharesFinishedBlockerWasShown")
public final class UserSharesFinishedContinuation extends ContinuationImpl {
    // board, selectedItem and viewModel are not written in this class; any values are set by the
    // method it resumes.
    public Board board;
    public BoardFolderInfo selectedItem;
    public Object result;
    public final KeyboardShareManager viewModel2;
    public int label = 0;
    public KeyboardShareManager viewModel;

    public UserSharesFinishedContinuation(KeyboardShareManager ims, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel2 = ims;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object userSharesFinishedBlockerWasShown;
        this.result = obj;
        // Sign bit flags a resumed frame, the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; the method's result or suspension marker is returned as
        // is.
        userSharesFinishedBlockerWasShown = this.viewModel2.userSharesFinishedBlockerWasShown(null, null, this);
        return userSharesFinishedBlockerWasShown;
    }
}
