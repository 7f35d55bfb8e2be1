/*
 * Click handler that forwards each click to the fragment's confirmDiscard and ignores the clicked
 * view.
 */
package addtext;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
   public final AddTextFragment fragment;

   public ResetClickListener(AddTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.confirmDiscard();
   }
}
