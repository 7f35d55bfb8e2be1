/*
 * Recolors the email field's underline as focus changes: it uses focusedColor when focus arrives
 * and unfocusedColor when focus leaves.
 */
package app.auth;

import android.view.View;

import app.binding.AuthFragment;

public final class FocusBackgroundListenerSecond implements View.OnFocusChangeListener {

    public final AuthFragment binding;
    /**
     * Color ints passed straight to setBackgroundColor.
     */
    public final int focusedColor;
    public final int unfocusedColor;

    public FocusBackgroundListenerSecond(final AuthFragment binding, final int focusedColor, final int unfocusedColor) {
        this.binding = binding;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
    }

    /**
     * The view argument is ignored, so whichever view carries this listener recolors
     * emailUnderline.
     */
    public final void onFocusChange(final View v, final boolean focused) {
        if (focused) {
            this.binding.emailUnderline.setBackgroundColor(this.focusedColor);
        } else {
            this.binding.emailUnderline.setBackgroundColor(this.unfocusedColor);
        }
    }
}
