/*
 * On click, hides the soft keyboard if the fragment still has an activity, then reports a null
 * value to the router after casting it to IntegerListener.
 */
package app.contenteditor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.boards.ui2.IntegerListener;

import app.timing.ViewUtils;

public final class CloseClickListener implements View.OnClickListener {

    public final FolderEditFragment owner;

    public CloseClickListener(FolderEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FolderEditFragment owner = this.owner;

        FragmentActivity activity = owner.getActivity();
        // getActivity can return null, for example once the fragment is detached. In that case
        // only the router call runs.
        if (activity != null) {
            ViewUtils.hideKeyboard(activity, null);
        }

        ((IntegerListener) owner.getRouter()).onValueChanged(null);
    }
}
