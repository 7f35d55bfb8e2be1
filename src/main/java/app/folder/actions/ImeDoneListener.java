/*
 * Editor-action listener that submits the edit fragment's result when the keyboard's done action
 * fires.
 */
package app.folder.actions;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
   public final FolderEditFragment host;

   public ImeDoneListener(FolderEditFragment host) {
      this.host = host;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 6 is the IME "done" action
      if (actionId == 6) {
         this.host.submitResult();
      }

      // Returning false leaves the event unconsumed, so the default editor handling still runs
      // after submitting.
      return false;
   }
}
