/*
 * Immutable value recording whether the post-message banner was shown, with equality based on that
 * single field.
 */
package app.effects;

import org.jetbrains.annotations.NotNull;

public final class BannerState {
   public final boolean postMessageBannerShown;

   public BannerState(boolean postMessageBannerShown) {
      this.postMessageBannerShown = postMessageBannerShown;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BannerState)) {
         return false;
      } else {
         BannerState that = (BannerState)other;
         return this.postMessageBannerShown == that.postMessageBannerShown;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash
      // differently.
      return Boolean.hashCode(this.postMessageBannerShown);
   }

   @Override
   @NotNull
   public String toString() {
      return "BannerState(postMessageBannerShown=" + this.postMessageBannerShown + ")";
   }
}
