/*
 * Click handler that asks the edit fragment to confirm discarding its changes. The view argument
 * is not used.
 */
package app.folder.actions;

import android.view.View;

public final class SettingsHomeClickListener implements View.OnClickListener {
   public final FolderEditFragment host;

   public SettingsHomeClickListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.confirmDiscard();
   }
}
