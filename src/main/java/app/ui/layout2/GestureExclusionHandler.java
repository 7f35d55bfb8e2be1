/*
 * Contract for excluding a popup's area, given its width and height, from system gestures.
 */
package app.ui.layout2;

import androidx.compose.ui.window.PopupLayout;
import org.jetbrains.annotations.NotNull;

public interface GestureExclusionHandler {
    void applyGestureExclusion(@NotNull PopupLayout PopupLayout, int width, int height);
};
