/*
 * Continuation that holds the saved state of a suspended callReactionApi call on
 * MessagesRepositoryImpl. It stores the resumed result and the step label, and re-enters that
 * method when resumed.
 */
package app.messages3;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.selnenia.blisskeyboard.data.repository.messages.MessagesRepositoryImpl", f = "MessagesRepositoryImpl.kt", l = 282, m = "callReactionApi")
public final class CallReactionApiContinuation extends ContinuationImpl {
   /**
    * These fields are kept between suspension and resumption so the resumed call can pick up its
    * saved values.
    */
   public String messageId;
   public Object result;
   public int label;
   public final MessagesRepositoryImpl repository;

   public CallReactionApiContinuation(MessagesRepositoryImpl repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resumption, following the Kotlin
      // continuation convention, so the method continues from its saved step instead of starting
      // over.
      this.label |= Integer.MIN_VALUE;
      return repository.callReactionApi(null, null, null, null, null, this);
   }
}
