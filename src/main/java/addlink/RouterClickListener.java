/*
 * Click listener that casts the fragment's router to IntegerListener and calls onValueChanged with
 * null; a router of another type throws a ClassCastException.
 */
package addlink;

import android.view.View;

import app.boards.ui2.IntegerListener;

public final class RouterClickListener implements View.OnClickListener {

    public final AddLinkFragment fragment;

    public RouterClickListener(
        AddLinkFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((IntegerListener) fragment.getRouter()).onValueChanged(null);
    }

}
