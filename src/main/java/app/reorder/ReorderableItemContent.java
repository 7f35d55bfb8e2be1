/*
 * Recomposition entry that calls ReorderableItemHost.reorderableLazyItem again with the lazy item
 * scope, state, key, modifier, enabled flag and content it captured. The forwarded flags are the
 * stored changedFlags with bit 0 set, passed through updateChangedFlags, rather than the flags the
 * composer supplies.
 */
package app.reorder;

import app.lazylist.LazyItemScope;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReorderableItemContent implements Function2 {
   public final LazyItemScope scope;
   public final DailyShareOverContinuation state;
   public final Object key;
   public final Modifier modifier;
   public final boolean enabled;
   public final ComposableLambda content;
   /**
    * Flags from the original call; for example, a stored 0 is forwarded as 1 before
    * updateChangedFlags.
    */
   public final int changedFlags;

   public ReorderableItemContent(LazyItemScope scope, DailyShareOverContinuation state, Object key, Modifier modifier, boolean enabled, ComposableLambda content, int changedFlags) {
      this.scope = scope;
      this.state = state;
      this.key = key;
      this.modifier = modifier;
      this.enabled = enabled;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      changed = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ReorderableItemHost.reorderableLazyItem(this.scope, this.state, this.key, this.modifier, this.enabled, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
