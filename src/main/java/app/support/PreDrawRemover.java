/*
 * Pre-draw listener that cancels each drawing pass while flagSource.condition is enabled. Once the
 * condition reports false, the listener removes itself from the view's tree observer and lets that
 * pass go ahead.
 */
package app.support;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {
    public final FlagHolder flagSource;
    public final View view;

    public PreDrawRemover(FlagHolder flagSource, View view) {
        this.flagSource = flagSource;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (flagSource.condition.isEnabled()) {
            // Returning false cancels this pass and keeps the listener registered, so the
            // condition is checked again before the next one.
            return false;
        }
        // Removal goes through the view's current observer; afterwards this listener is not called
        // again, and later frames draw without the check.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
