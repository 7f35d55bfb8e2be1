/*
 * Holds the suspended state of ChatBotViewModel.addUserTextBubble. On resumption invokeSuspend
 * saves the result, flags the label and calls that method again with this continuation.
 */
package app.chatbot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {264, 265},
   m = "addUserText"
)
public final class AddUserTextAltContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   // completion is passed to ContinuationImpl and resumed once the view model method completes.
   public AddUserTextAltContinuation(ChatBotViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Saved before re-entry for the method to read.
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // The text argument is always null here; the call relies on this continuation's state.
      return this.viewModel.addUserTextBubble((String)null, this);
   }
}
