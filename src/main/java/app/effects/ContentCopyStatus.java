/*
 * Immutable pair of flags: whether content copy is allowed at board level and whether received
 * content copy is monetized. Equality compares both values.
 */
package app.effects;

import org.jetbrains.annotations.NotNull;

public final class ContentCopyStatus {
   public final boolean isContentCopyAllowedAtBoardLevel;
   public final boolean isReceivedContentCopyMonetized;

   public ContentCopyStatus(boolean isContentCopyAllowedAtBoardLevel, boolean isReceivedContentCopyMonetized) {
      this.isContentCopyAllowedAtBoardLevel = isContentCopyAllowedAtBoardLevel;
      this.isReceivedContentCopyMonetized = isReceivedContentCopyMonetized;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentCopyStatus)) {
         return false;
      } else {
         ContentCopyStatus that = (ContentCopyStatus)other;
         if (this.isContentCopyAllowedAtBoardLevel != that.isContentCopyAllowedAtBoardLevel) {
            return false;
         } else {
            return this.isReceivedContentCopyMonetized == that.isReceivedContentCopyMonetized;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the standard 31-multiplier hash. Both true gives 1231 * 31 + 1231 = 39392, and both
      // false gives 1237 * 31 + 1237 = 39584.
      int result = Boolean.hashCode(this.isContentCopyAllowedAtBoardLevel) * 31;
      return Boolean.hashCode(this.isReceivedContentCopyMonetized) + result;
   }

   @Override
   @NotNull
   public String toString() {
      return "ContentCopyStatus(isContentCopyAllowedAtBoardLevel=" + this.isContentCopyAllowedAtBoardLevel + ", isReceivedContentCopyMonetized=" + this.isReceivedContentCopyMonetized + ")";
   }
}
