/*
 * Click handler that launches the edit fragment's picker with application/pdf as its only MIME
 * type filter.
 */
package app.folder.actions;

import android.view.View;

public final class PickPdfClickListener implements View.OnClickListener {
   public final FolderEditFragment host;

   public PickPdfClickListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      this.host.getPdfPickerLauncher().launch(new String[]{"application/pdf"});
   }
}
