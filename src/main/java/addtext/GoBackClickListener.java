/*
 * Click handler that asks the fragment's router to navigate back, passing null as the argument.
 */
package addtext;

import android.view.View;

public final class GoBackClickListener implements View.OnClickListener {
   public final AddTextFragment fragment;

   public GoBackClickListener(AddTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getRouter().navigateBack(null);
   }
}
