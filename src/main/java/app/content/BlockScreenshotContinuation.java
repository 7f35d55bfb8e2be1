/*
 * Continuation object for a suspending call on BaseContentItemFragment. When the awaited work
 * resumes it, invokeSuspend stores the result and calls updateScreenshotFlag again with this same
 * object. invokeSuspend writes only result and label, leaving item, repository and host as they
 * were.
 */
package app.content;

import app.content.sync.ContentSource;

import app.quota.ActionSpec;

import app.sheet.Router;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.contenteditor.BaseContentItemFragment", f = "BaseContentItemFragment.kt", l = {71, 71}, m = "blockScreenshottingIfNecessary")
public final class BlockScreenshotContinuation extends ContinuationImpl {
    public final BaseContentItemFragment<Router> outer;
    public ContentSource item;
    public ActionSpec repository;
    public BaseContentItemFragment host;
    public int label;
    public Object result;

    public BlockScreenshotContinuation(BaseContentItemFragment<Router> outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object p0) {
        this.result = p0;
        // Sets the sign bit (Integer.MIN_VALUE is 0x80000000) and keeps the lower bits, so a label
        // of 1 becomes 0x80000001, and both the resume mark and the saved step can be read from
        // it.
        this.label |= Integer.MIN_VALUE;
        return outer.updateScreenshotFlag(this);
    }
}
