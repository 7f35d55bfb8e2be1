/*
 * Singleton marker with no state. Only its fixed toString text tells it apart when printed.
 */
package request;

import org.jetbrains.annotations.NotNull;

public final class NullRequestData {
   @NotNull
   public static final NullRequestData INSTANCE = new NullRequestData();

   @Override
   @NotNull
   public final String toString() {
      return "coil.request.NullRequestData";
   }
}
