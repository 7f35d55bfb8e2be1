/*
 * Pre-draw listener that gates the view's drawing on flagSource.condition, read anew before each
 * pass. It behaves like PreDrawRemover but holds an LFlag.
 */
package app.support;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final LFlag flagSource;
    public final View view;

    public PreDrawWaiter(LFlag flag, View view) {
        this.flagSource = flag;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // Holds back drawing while the condition is set, then stops listening.
        if (flagSource.condition.isEnabled()) {
            // A cancelled pass leaves the listener in place, so each later pass repeats the check
            // until the condition turns off.
            return false;
        } else {
            // The listener removes itself before returning true, so the pass it lets through is
            // the last one it sees.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
    }
}
