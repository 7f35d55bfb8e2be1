/*
 * Holds the fragment for a NestedScrollView scroll callback and declares no methods of its own.
 */
package addtext;

import androidx.core.widget.NestedScrollView;

public final class ScrollListener implements NestedScrollView.d_2 {
   public final AddTextFragment fragment;

   public ScrollListener(AddTextFragment fragment) {
      this.fragment = fragment;
   }
}
