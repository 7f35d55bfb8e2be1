/*
 * Opens the create-board sheet on the host fragment when its view is clicked.
 */
package dorvotro;

import android.view.View;

public final class OwnerActionClickListener implements View.OnClickListener {
   public final InsertContentFragment host;

   public OwnerActionClickListener(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.showCreateBoardSheet();
   }
}
