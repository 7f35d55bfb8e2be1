/*
 * Click listener whose kind picks the action. Kind 0 asks a BoardPanel's callbacks to create a
 * board; any other kind flips the share-voice widget's check box.
 */
package app.banner2;

import android.view.View;
import android.widget.CompoundButton;

import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a BoardPanel. Any other kind expects a ShareVoiceKeyboardWidget.
        switch (this.kind) {
            case 0:
                ((BoardPanel) this.target).callbacks.onCreateBoardClick();
                return;
            default:
                CompoundButton compoundButton = ((ShareVoiceKeyboardWidget) this.target).views.checkBox;
                // Inverts the current state, from checked to unchecked and back. setChecked
                // notifies any checked-change listener set on the box.
                compoundButton.setChecked(!compoundButton.isChecked());
                return;
        }
    }
}
