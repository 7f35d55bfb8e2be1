/*
 * Immutable holder of a non-null View captured at construction.
 */
package request;

import android.view.View;

import ih.T_2;

import org.jetbrains.annotations.NotNull;

public final class ViewInfo {
   @NotNull
   public final View view;

   public ViewInfo(@NotNull View view, @NotNull T_2 job) {
      this.view = view;
   }
}
