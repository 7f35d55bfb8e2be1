/*
 * Carries the state of ChatBotViewModel.addTypingBubble across suspensions. invokeSuspend saves
 * the resumed value, flags the label and calls that method again with this object.
 */
package app.chatbot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {177, 178},
   m = "addTypingBubble"
)
public final class AddTypingBubbleContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   // Unlike its sibling continuations, this one accepts any Continuation as completion and casts
   // it to the raw type before passing it to ContinuationImpl, which resumes it when the method
   // finishes.
   public AddTypingBubbleContinuation(ChatBotViewModel viewModel, Continuation<? super AddTypingBubbleContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Kept so the re-entered method can read its resumed value.
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.addTypingBubble(this);
   }
}
