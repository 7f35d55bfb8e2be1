/*
 * Click handler that tells the edit fragment's router to finish editing. The clicked view is not
 * used.
 */
package app.folder.actions;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
   public final FolderEditFragment host;

   public CloseClickListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.getRouter().finishEditing();
   }
}
