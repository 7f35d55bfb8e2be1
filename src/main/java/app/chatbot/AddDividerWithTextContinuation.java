/*
 * Holds the suspended state of ChatBotViewModel.addDividerWithText. When resumed, invokeSuspend
 * records the result, marks the label and calls the method again with this continuation.
 */
package app.chatbot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {171, 172},
   m = "addDividerWithText"
)
public final class AddDividerWithTextContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   // completion goes to ContinuationImpl and is resumed when the view model method completes.
   public AddDividerWithTextContinuation(ChatBotViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Stored before re-entry so the method can read the resumed value.
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The integer argument is always 0 here; all other state comes from this continuation.
      return this.viewModel.addDividerWithText(0, this);
   }
}
