/*
 * Default that leaves a popup's system gesture exclusion unchanged; subclasses override it to
 * apply one.
 */
package app.ui.layout2;

import androidx.compose.ui.window.PopupLayout;
import org.jetbrains.annotations.NotNull;

public class NoOpGestureExclusionHandler implements GestureExclusionHandler {
    @Override
    public void applyGestureExclusion(@NotNull PopupLayout PopupLayout, int i, int i2) {
    }
}
