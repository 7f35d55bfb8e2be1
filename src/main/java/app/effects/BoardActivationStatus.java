/*
 * Immutable value describing board activation: whether the board is active, whether the
 * active-boards limit is reached, and the available active-board count. Equality, hashing and text
 * all cover the three fields.
 */
package app.effects;

import hashing.BooleanHashCombiner;

import runtime.ToStringFieldHelper;

import org.jetbrains.annotations.NotNull;

public final class BoardActivationStatus {
   public final boolean isActive;
   public final boolean isActiveBoardsLimitReached;
   public final int activeBoardsAvailableCount;

   /**
    * The count comes first in the constructor but last in the field list, equals and toString, so
    * arguments given by position must follow this order.
    */
   public BoardActivationStatus(int activeBoardsAvailableCount, boolean isActive, boolean isActiveBoardsLimitReached) {
      this.isActive = isActive;
      this.isActiveBoardsLimitReached = isActiveBoardsLimitReached;
      this.activeBoardsAvailableCount = activeBoardsAvailableCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoardActivationStatus)) {
         return false;
      } else {
         BoardActivationStatus that = (BoardActivationStatus)other;
         if (this.isActive != that.isActive) {
            return false;
         } else if (this.isActiveBoardsLimitReached != that.isActiveBoardsLimitReached) {
            return false;
         } else {
            return this.activeBoardsAvailableCount == that.activeBoardsAvailableCount;
         }
      }
   }

   @Override
   public int hashCode() {
      int activeHash = Boolean.hashCode(this.isActive);
      // The isActive hash is multiplied by 31 and handed to BooleanHashCombiner with the limit
      // flag, then the count's hash is added. Integer.hashCode returns the count itself, so a
      // count of 5 adds 5.
      int combined = BooleanHashCombiner.combine(activeHash * 31, this.isActiveBoardsLimitReached, 31);
      return Integer.hashCode(this.activeBoardsAvailableCount) + combined;
   }

   @Override
   @NotNull
   public String toString() {
      return ToStringFieldHelper.appendAndClose((new StringBuilder("BoardActivationStatus(isActive=")).append(this.isActive).append(", isActiveBoardsLimitReached=").append(this.isActiveBoardsLimitReached).append(", activeBoardsAvailableCount="), this.activeBoardsAvailableCount, ")");
   }
}
