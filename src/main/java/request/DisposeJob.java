package request;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@If.e_2(
   c = "coil.request.ViewTargetRequestManager$dispose$1",
   f = "ViewTargetRequestManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DisposeJob extends If.j_2 implements Function2 {
   public final ViewTargetRequestManager owner;

   public DisposeJob(ViewTargetRequestManager owner, Gf.c_2<? super DisposeJob> continuation) {
      super(2, (Gf.c_2) continuation);
      this.owner = owner;
   }

   @Override
   @NotNull
   public final Gf.c_2<Unit> create(Object value, @NotNull Gf.c_2<?> continuation) {
      // Each invocation gets a new instance bound to the same owner, so no state carries over
      // between runs.
      return (Gf.c_2<Unit>) (Gf.c_2) new DisposeJob(this.owner, (Gf.c_2) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DisposeJob) (Object) this.create((ih.K_2) scope, (Gf.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      Hf.a_2 suspended = Hf.a_2.COROUTINE_SUSPENDED;
      Cf.t_2.b(result);
      ViewTargetRequestManager manager = this.owner;
      ViewTargetRequestDelegate delegate = manager.delegate;
      // The job is cancelled first, then the observer is removed, so no lifecycle event can reach
      // the delegate after disposal.
      if(delegate != null) {
         Lifecycle lifecycle = delegate.lifecycle;
         delegate.job.cancel(null);
         lifecycle.removeObserver(delegate);
      }

      // Cleared even when already null, so running the job again does nothing.
      manager.delegate = null;
      return Unit.INSTANCE;
   }
}
