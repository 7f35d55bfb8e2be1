/*
 * Lifecycle observer that holds a request, its target, a lifecycle and a job. DisposeJob reads the
 * lifecycle and job fields to cancel the job and remove this observer, and start registers it on
 * the lifecycle.
 */
package request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ih.x0_2;

import org.jetbrains.annotations.NotNull;

public final class ViewTargetRequestDelegate implements TargetLifecycleObserver {
   @NotNull
   public final V7.o_2 request;
   @NotNull
   public final BoardComposables target;
   @NotNull
   public final Lifecycle lifecycle;
   @NotNull
   public final x0_2 job;

   public ViewTargetRequestDelegate(@NotNull V7.o_2 request, @NotNull BoardComposables target, @NotNull i8.b_2 viewTarget, @NotNull Lifecycle lifecycle, @NotNull x0_2 job) {
      this.request = request;
      this.target = target;
      this.lifecycle = lifecycle;
      this.job = job;
   }

   @Override
   public final void onStopped() {
      throw null;
   }

   @Override
   public final void onDestroy(@NotNull LifecycleOwner owner) {
      throw null;
   }

   @Override
   public final void start() {
      this.lifecycle.addObserver(this);
      throw null;
   }
}
