/*
 * Click listener that tells the fragment's router to navigate back with a null result, whatever
 * view was clicked.
 */
package addlink;

import android.view.View;

public final class NavigateClickListener implements View.OnClickListener {

    public final AddLinkFragment fragment;

    public NavigateClickListener(
        AddLinkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getRouter().navigateBack(null);
    }

}
