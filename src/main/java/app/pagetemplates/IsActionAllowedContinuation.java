/*
 * Holds the coroutine state for the view model's isActionAllowed. When resumed, it stores the
 * incoming value, flags the resume, and calls isActionAllowed again with itself.
 */
package app.pagetemplates;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "co.selnenia.blisskeyboard.ui.boards.pagestemplates.PageTemplateViewModel",
    f = "PageTemplateViewModel.kt",
    l = 116,
    m = "isActionAllowed"
)
public final class IsActionAllowedContinuation extends ContinuationImpl {
  /**
   * Holds the latest resumed value for isActionAllowed to read.
   */
  public Object result;
  /**
   * Holds the suspend point index. The high bit is set on resume and is separate from that index.
   */
  public int label;
  public final PageTemplateViewModel viewModel;

  public IsActionAllowedContinuation(PageTemplateViewModel viewModel, ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspend function
    this.label |= 0x80000000;
    // The first argument is passed as null on re-entry.
    return viewModel.isActionAllowed(null, this);
  }
}
