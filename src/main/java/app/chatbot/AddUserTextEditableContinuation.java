/*
 * Holds the state of ChatBotViewModel.addUserEnumTextBubble across suspensions. invokeSuspend
 * records the resumed value, marks the label and calls the method again with this continuation.
 */
package app.chatbot;

import app.chatbot.model.ChatTrigger;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {275, 276},
   m = "addUserTextEditable"
)
public final class AddUserTextEditableContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   // completion goes to ContinuationImpl, which resumes the caller after the method finishes.
   public AddUserTextEditableContinuation(ChatBotViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Kept so the re-entered method can read its last result.
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Both the trigger and the integer argument are fixed (null and 0) on this path; the state
      // travels in this continuation.
      return this.viewModel.addUserEnumTextBubble((ChatTrigger)null, 0, this);
   }
}
