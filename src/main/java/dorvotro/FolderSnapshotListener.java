/*
 * Catches the back key for the insert-content fragment and forwards it to its view model.
 */
package dorvotro;

import android.view.KeyEvent;
import android.view.View;

public final class FolderSnapshotListener implements View.OnKeyListener {
   public final InsertContentFragment host;

   public FolderSnapshotListener(InsertContentFragment host) {
      this.host = host;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      // 4 is the back key
      if (keyCode == 4) {
         // Both down and up events are consumed, but only the up event calls onBackPressed, so one
         // press triggers it once.
         if (event.getAction() == KeyEvent.ACTION_UP) {
            this.host.getViewModel().onBackPressed();
         }
         return true;
      }
      return false;
   }
}
