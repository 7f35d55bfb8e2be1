/*
 * Click handler that treats the fragment's router as an IntegerListener and reports a null value
 * change to it.
 */
package addtext;

import android.view.View;

import app.boards.ui2.IntegerListener;

public final class RouterClickListener implements View.OnClickListener {
   public final AddTextFragment fragment;

   public RouterClickListener(AddTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((IntegerListener)this.fragment.getRouter()).onValueChanged(null);
   }
}
