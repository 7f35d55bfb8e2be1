/*
 * Cleanup handle for a disposable effect: dispose detaches one global layout listener from the
 * view, so it stops receiving layout callbacks.
 */
package app.form.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

public final class LayoutListenerDisposable implements DisposableEffectResult {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public LayoutListenerDisposable(View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.view = view;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void dispose() {
        // The observer is looked up when dispose runs; Android does not guarantee that a view
        // keeps the same ViewTreeObserver for its whole life.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
