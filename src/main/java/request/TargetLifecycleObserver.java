/*
 * DefaultLifecycleObserver with empty default onStopped, start and unregister hooks that
 * implementers override as needed.
 */
package request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface TargetLifecycleObserver extends DefaultLifecycleObserver {
   default void onStopped() {
   }

   default void start() {
   }

   default void unregister() {
   }
}
