/*
 * On click, casts the VideoPreviewFragment's router to IntegerListener and reports a null value. A
 * router of any other type throws ClassCastException.
 */
package app.contenteditor;

import android.view.View;

import app.boards.ui2.IntegerListener;

public final class RouterBackClickListener implements View.OnClickListener {

    public final VideoPreviewFragment owner;

    public RouterBackClickListener(VideoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ((IntegerListener) this.owner.getRouter()).onValueChanged(null);
    }
}
