/*
 * Excludes a popup's whole area from system gestures using one rectangle anchored at its top-left
 * corner.
 */
package app.ui.layout2;

import android.graphics.Rect;

import androidx.compose.ui.window.PopupLayout;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class SystemGestureExclusionHandler extends NoOpGestureExclusionHandler {
    @Override
    public final void applyGestureExclusion(@NotNull PopupLayout PopupLayout, int i, int i2) {
        // Width 1080 and height 400 give Rect(0, 0, 1080, 400).
        PopupLayout.setSystemGestureExclusionRects(ArraysKt.asList(new Rect[]{new Rect(0, 0, i, i2)}));
    }
}
