/*
 * Coroutine frame for BoardsInputMethodService.shareSelectedItems. On resumption invokeSuspend
 * stores the resume value, flags label as resumed and calls shareSelectedItems again with this
 * frame.
 */
package app.ime;

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import app.boardinfo.BoardFolderInfo;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ims.BoardsInputMethodService", f = "BoardsInputMethodService.kt", l = {704}, m = "shareSelectedItems")
public final class ShareSelectedItemsContinuation extends ContinuationImpl {
    // These fields mirror the method's parameters and the service; this class never writes them,
    // so their values come only from shareSelectedItems itself.
    public ArrayList items;
    public String query;
    public Object result;
    public final BoardsInputMethodService service2;
    public int label = 0;
    public BoardsInputMethodService service;
    public BoardFolderInfo selectedItem;
    public String text;

    public ShareSelectedItemsContinuation(BoardsInputMethodService boardsInputMethodService, ContinuationImpl continuation) {
        super(continuation);
        this.service2 = boardsInputMethodService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        Object shareSelectedItems;
        this.result = obj;
        // Sign bit marks the frame as resumed, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // All four parameters are null here; the frame goes last and the result, or a suspension
        // marker, is returned unchanged.
        shareSelectedItems = this.service2.shareSelectedItems(null, null, null, null, this);
        return shareSelectedItems;
    }
}
