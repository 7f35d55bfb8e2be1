/*
 * Suspension state for SpringDragCancelledAnimation.dragCancelled. It keeps the resume result, the
 * label recording where the function paused, and the animation. Resuming stores the result and
 * calls dragCancelled again with this object as its continuation.
 */
package app.reorder;

import coroutines.ContinuationBase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "co.selnenia.blisskeyboard.utils.reorderable.SpringDragCancelledAnimation",
   f = "DragCancelledAnimation.kt",
   l = {50, 51},
   m = "dragCancelled-d-4ec7I"
)
public final class SpringDragCancelledContinuation extends ContinuationBase {
   public SpringDragCancelledAnimation savedAnimation;
   public Object result;
   public int label;
   public final SpringDragCancelledAnimation animation;

   public SpringDragCancelledContinuation(SpringDragCancelledAnimation animation, ContinuationBase completion) {
      super(completion);
      this.animation = animation;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // Passing this object lets dragCancelled continue from the stored label rather than start
      // over.
      return this.animation.dragCancelled(null, 0L, this);
   }
}
