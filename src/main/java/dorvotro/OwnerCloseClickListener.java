/*
 * Forwards a view click to the host view model's onCloseClick.
 */
package dorvotro;

import android.view.View;

public final class OwnerCloseClickListener implements View.OnClickListener {
   public final InsertContentFragment host;

   public OwnerCloseClickListener(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.getViewModel().onCloseClick();
   }
}
