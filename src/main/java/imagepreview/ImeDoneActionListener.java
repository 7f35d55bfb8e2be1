/*
 * Editor action listener that submits the image form when the keyboard's done action fires.
 */
package imagepreview;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneActionListener implements TextView.OnEditorActionListener {
    public final AddImageFragment fragment;

    public ImeDoneActionListener(AddImageFragment addImageFragment) {
        this.fragment = addImageFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; any other action is left alone.
        if (i != 6) {
            return false;
        }
        this.fragment.submitResult();
        // Returning false leaves the event unconsumed, so the text view's default handling still
        // runs after the submit.
        return false;
    }
}
