/*
 * Ties a coroutine job to a lifecycle: start registers this observer, onDestroy cancels the job
 * and unregister removes the observer. The job is cancelled only if destruction arrives before
 * unregister.
 */
package request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class JobLifecycleObserver implements TargetLifecycleObserver {
   @NotNull
   public final Lifecycle lifecycle;
   @NotNull
   public final Job job;

   public JobLifecycleObserver(@NotNull Lifecycle lifecycle, @NotNull Job job) {
      this.lifecycle = lifecycle;
      this.job = job;
   }

   @Override
   public final void unregister() {
      this.lifecycle.removeObserver(this);
   }

   @Override
   public final void onDestroy(@NotNull LifecycleOwner owner) {
      this.job.cancel(null);
   }

   @Override
   public final void start() {
      this.lifecycle.addObserver(this);
   }
}
