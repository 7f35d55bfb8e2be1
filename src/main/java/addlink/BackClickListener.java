/*
 * Click listener that hands every click to the fragment's handleBack, whatever view was clicked.
 */
package addlink;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final AddLinkFragment fragment;

    public BackClickListener(
        AddLinkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.handleBack();
    }

}
