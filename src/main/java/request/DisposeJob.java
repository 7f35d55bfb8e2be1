/*
 * Coroutine body that detaches the current request delegate from its owner: it cancels the
 * delegate's job, removes the delegate from its lifecycle and clears owner.delegate. create binds
 * a fresh instance to the same owner. invoke calls that copy's invokeSuspend directly with Unit,
 * so the work finishes without suspending.
 */
package request;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "coil.request.ViewTargetRequestManager$dispose$1",
   f = "ViewTargetRequestManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DisposeJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ViewTargetRequestManager owner;

   public DisposeJob(ViewTargetRequestManager owner, Continuation<? super DisposeJob> continuation) {
      super(2, (Continuation) continuation);
      this.owner = owner;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new DisposeJob(this.owner, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DisposeJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown here, before any cleanup runs.
      ResultKt.throwOnFailure(result);
      ViewTargetRequestManager manager = this.owner;
      ViewTargetRequestDelegate delegate = manager.delegate;
      if(delegate != null) {
         Lifecycle lifecycle = delegate.lifecycle;
         // The job is cancelled before the observer is removed. Both steps run only when a
         // delegate exists.
         delegate.job.cancel(null);
         lifecycle.removeObserver(delegate);
      }

      // The field is cleared even when it is already null, so repeated disposes change nothing.
      manager.delegate = null;
      return Unit.INSTANCE;
   }
}
