/*
 * Click handler that, on any click, sends null to the preview fragment's router through its
 * IntegerListener interface.
 */
package app.folder.actions;

import android.view.View;

import app.boards.ui2.IntegerListener;

public final class BackClickListener implements View.OnClickListener {
   public final PdfPreviewFragment fragment;

   public BackClickListener(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((IntegerListener)this.fragment.getRouter()).onValueChanged(null);
   }
}
