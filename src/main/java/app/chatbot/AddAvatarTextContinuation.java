/*
 * Holds the paused state of ChatBotViewModel.addAvatarTextBubble. When the coroutine resumes,
 * invokeSuspend stores the outcome and calls that method again with this object, so the method
 * continues from where it stopped.
 */
package app.chatbot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {220, 221},
   m = "addAvatarText"
)
public final class AddAvatarTextContinuation extends ContinuationImpl {
   // The value or failure the coroutine resumed with, stored before re-entry so the view model
   // method can read it.
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   public AddAvatarTextContinuation(ChatBotViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.addAvatarTextBubble(0, this);
   }
}
