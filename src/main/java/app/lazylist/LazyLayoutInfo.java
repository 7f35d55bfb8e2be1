/*
 * Describes a scrolling item layout's current state: visible items, total count and viewport size.
 */
package app.lazylist;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import org.jetbrains.annotations.NotNull;

public interface LazyLayoutInfo {
    int getFirstVisibleItemIndex();

    /**
     * Only the first visible index, total count, visible items and viewport size must be
     * implemented; the rest default to zero, false or vertical.
     */
    default long getScrollOffset() {
        return 0L;
    }

    default int getBeforeContentPadding() {
        return 0;
    }

    @NotNull
    default Orientation getOrientation() {
        return Orientation.Vertical;
    }

    default int getAfterContentPadding() {
        return 0;
    }

    default boolean isReverseLayout() {
        return false;
    }

    default int getSpacing() {
        return 0;
    }

    int getTotalItemCount();

    @NotNull
    List<LazyListItemInfo> getVisibleItemsInfo();

    int getViewportSize();
}
