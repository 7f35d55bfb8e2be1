/*
 * Lifecycle that is always RESUMED and shared through INSTANCE, with OWNER as a LifecycleOwner
 * that returns it. Observers are never stored: addObserver drives each one straight through
 * create, start and resume, and removeObserver does nothing, so no observer gets a stop or destroy
 * callback from it.
 */
package request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class GlobalLifecycle extends Lifecycle {
   @NotNull
   public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
   @NotNull
   public static final LifecycleOwner OWNER = new LifecycleOwner() {
      @Override
      public final Lifecycle getLifecycle() {
         return GlobalLifecycle.INSTANCE;
      }
   };

   @Override
   public final void addObserver(@NotNull LifecycleObserver observer) {
      // Callbacks are called directly on DefaultLifecycleObserver, so other observer types are
      // rejected with an IllegalArgumentException that names the observer.
      if(!(observer instanceof DefaultLifecycleObserver)) {
         String message = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
         throw new IllegalArgumentException(message);
      }
      DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver)observer;
      LifecycleOwner owner = OWNER;
      defaultObserver.onCreate(owner);
      defaultObserver.onStart(owner);
      defaultObserver.onResume(owner);
   }

   @Override
   @NotNull
   public final Lifecycle.State getCurrentState() {
      return Lifecycle.State.RESUMED;
   }

   @Override
   public final void removeObserver(@NotNull LifecycleObserver observer) {
   }

   @Override
   @NotNull
   public final String toString() {
      return "coil.request.GlobalLifecycle";
   }
}
