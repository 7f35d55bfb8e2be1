/*
 * Recomposition entry for reorderableKeyedItem that repeats the call with the content key, state,
 * key, modifier and content captured at construction. Unlike the host and lazy variants, it
 * carries no enabled flag. The forwarded flags are the stored changedFlags with bit 0 set, passed
 * through updateChangedFlags.
 */
package app.reorder;

import keys.ContentKey;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReorderableKeyContent implements Function2 {
   public final ContentKey contentKey;
   public final DailyShareOverContinuation state;
   public final Object key;
   public final Modifier modifier;
   public final ComposableLambda content;
   /**
    * For example, a stored 2 is forwarded as 3.
    */
   public final int changedFlags;

   public ReorderableKeyContent(ContentKey contentKey, DailyShareOverContinuation state, Object key, Modifier modifier, ComposableLambda content, int changedFlags) {
      this.contentKey = contentKey;
      this.state = state;
      this.key = key;
      this.modifier = modifier;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      changed = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ReorderableItemHost.reorderableKeyedItem(this.contentKey, this.state, this.key, this.modifier, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
