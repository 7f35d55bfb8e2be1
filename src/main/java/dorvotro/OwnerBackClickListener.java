/*
 * Forwards a view click to the host view model's onBackPressed.
 */
package dorvotro;

import android.view.View;

public final class OwnerBackClickListener implements View.OnClickListener {
   public final InsertContentFragment host;

   public OwnerBackClickListener(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.getViewModel().onBackPressed();
   }
}
