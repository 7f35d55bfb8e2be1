/*
 * Tracks whether the soft keyboard is showing. On every global layout pass it measures how much of
 * the root view lies below the window's visible frame and writes the answer into a MutableState
 * that Compose can observe.
 */
package app.form.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final MutableState isKeyboardVisible;

    public KeyboardVisibilityListener(View view, MutableState mutableState) {
        this.rootView = view;
        this.isKeyboardVisible = mutableState;
    }

    @Override
    public final void onGlobalLayout() {
        // A new Rect each pass, filled in place by getWindowVisibleDisplayFrame.
        Rect rect = new Rect();
        View rootView = this.rootView;
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = rootView.getRootView().getHeight();
        // More than 15% of the root height hidden below the visible frame counts as an open keyboard.
        boolean isKeyboardVisible = (double)(rootHeight - rect.bottom) > (double)rootHeight * 0.15;
        // Example: a root height of 2000 and a visible bottom of 1600 hide 400, above the
        // threshold of 300, so true is stored.
        this.isKeyboardVisible.setValue(isKeyboardVisible);
    }
}
