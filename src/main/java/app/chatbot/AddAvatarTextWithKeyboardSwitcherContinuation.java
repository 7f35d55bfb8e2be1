/*
 * Carries the state of ChatBotViewModel.addAvatarTextBubbleWithKeyboardSwitcher across
 * suspensions. invokeSuspend saves the resumed value and calls the method again with this object
 * instead of a new continuation.
 */
package app.chatbot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.ui.chatbot.ChatBotViewModel",
   f = "ChatBotViewModel.kt",
   l = {189, 190},
   m = "addAvatarTextWithKeyboardSwitcher"
)
public final class AddAvatarTextWithKeyboardSwitcherContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatBotViewModel viewModel;

   // The caller's completion is kept by ContinuationImpl and resumed after the view model method
   // finishes without suspending.
   public AddAvatarTextWithKeyboardSwitcherContinuation(ChatBotViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Saved before re-entry so that value is available to the view model method.
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.addAvatarTextBubbleWithKeyboardSwitcher(this);
   }
}
