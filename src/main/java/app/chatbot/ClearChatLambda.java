/*
 * Turns a no-argument callback into a call to onSkipClick on the owner fragment's view model. It
 * returns Unit, as Function0 requires.
 */
package app.chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearChatLambda implements Function0 {
   public final SimulatorFragment owner;

   public ClearChatLambda(SimulatorFragment owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.getViewModel().onSkipClick();
      return Unit.INSTANCE;
   }
}
