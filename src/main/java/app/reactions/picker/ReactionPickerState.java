/*
 * Declares the picker state contract that the picker callbacks read and write: the current and
 * selected reaction, a non-null item list, anchor, press and center rectangles, the gesture, press
 * time and timestamp, plus visibility, reset and dismiss operations.
 */
package app.reactions.picker;

import gesture.ReactionGesture;

import java.util.List;

import app.messages2.Reaction;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.geometry.Rect;

public interface ReactionPickerState {
    void reset();

    boolean isSelected();

    Reaction getCurrentReaction();

    @NotNull
    Rect getCenterPosition();

    void setCurrentReaction(Reaction value);

    void setItemPosition(int index, @NotNull Rect position);

    /**
     * ReactionSelectionHandler writes ComposeValues.packedValue of an Offset here, not a clock
     * reading.
     */
    void setTimestamp(long time);

    void setGesture(@NotNull ReactionGesture gesture);

    void setAnchorPosition(@NotNull Rect position);

    boolean isVisible();

    @NotNull
    List<Reaction> getItems();

    @NotNull
    Rect getAnchorPosition();

    void setPressPosition(@NotNull Rect position);

    long getPressTime();

    void dismiss();

    @NotNull
    ReactionGesture getGesture();

    Reaction getSelectedReaction();

    long getTimestamp();

    void setPressTime(long time);

    Reaction findReactionAt(long time);
}
