/*
 * Recomposition entry that calls ReorderableItemHost.reorderableItem again with the state, key,
 * both modifiers, enabled flag and content it captured. The forwarded flags are the stored
 * changedFlags with bit 0 set, passed through updateChangedFlags, rather than the flags the
 * composer supplies.
 */
package app.reorder;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReorderableHostContent implements Function2 {
   public final DailyShareOverContinuation state;
   public final Object key;
   public final Modifier modifier;
   public final Modifier contentModifier;
   public final boolean enabled;
   public final ComposableLambda content;
   /**
    * Flags from the original call; for example, a stored 6 is forwarded as 7 before
    * updateChangedFlags.
    */
   public final int changedFlags;

   public ReorderableHostContent(DailyShareOverContinuation state, Object key, Modifier modifier, Modifier contentModifier, boolean enabled, ComposableLambda content, int changedFlags) {
      this.state = state;
      this.key = key;
      this.modifier = modifier;
      this.contentModifier = contentModifier;
      this.enabled = enabled;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      changed = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      ReorderableItemHost.reorderableItem(this.state, this.key, this.modifier, this.contentModifier, this.enabled, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
