/*
 * Immutable set of three permissions (copy, move and delete), compared field by field and printed
 * in that order.
 */
package app.effects;

import dataclass.StringBuilderHelper;

import hashing.BooleanHashCombiner;

import org.jetbrains.annotations.NotNull;

public final class ClipboardActions {
   public final boolean copyAllowed;
   public final boolean moveAllowed;
   public final boolean deleteAllowed;

   public ClipboardActions(boolean copyAllowed, boolean moveAllowed, boolean deleteAllowed) {
      this.copyAllowed = copyAllowed;
      this.moveAllowed = moveAllowed;
      this.deleteAllowed = deleteAllowed;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClipboardActions)) {
         return false;
      } else {
         ClipboardActions that = (ClipboardActions)other;
         if (this.copyAllowed != that.copyAllowed) {
            return false;
         } else if (this.moveAllowed != that.moveAllowed) {
            return false;
         } else {
            return this.deleteAllowed == that.deleteAllowed;
         }
      }
   }

   @Override
   public int hashCode() {
      // The copy flag's hash times 31 is combined with the move flag through BooleanHashCombiner.
      // Then the delete flag's Boolean.hashCode, 1231 or 1237, is added.
      int combined = BooleanHashCombiner.combine(Boolean.hashCode(this.copyAllowed) * 31, this.moveAllowed, 31);
      return Boolean.hashCode(this.deleteAllowed) + combined;
   }

   @Override
   @NotNull
   public String toString() {
      // The delete flag and the closing text are appended by StringBuilderHelper after the first
      // two fields.
      return StringBuilderHelper.appendBooleanAndClose(")", (new StringBuilder("ClipboardActions(copyAllowed=")).append(this.copyAllowed).append(", moveAllowed=").append(this.moveAllowed).append(", deleteAllowed="), this.deleteAllowed);
   }
}
