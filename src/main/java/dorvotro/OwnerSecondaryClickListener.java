/*
 * Opens the create-board sheet on the host fragment when clicked.
 */
package dorvotro;

import android.view.View;

public final class OwnerSecondaryClickListener implements View.OnClickListener {
   public final InsertContentFragment host;

   public OwnerSecondaryClickListener(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.showCreateBoardSheet();
   }
}
