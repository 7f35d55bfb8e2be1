/*
 * Computes HeaderData from the list's scroll state on each invoke. Once the first item is no
 * longer first visible, it returns elevation 4 and alpha 0.08627451f; while it is visible, both
 * values grow with its offset.
 */
package app.header;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class HeaderDataProvider implements Function0<HeaderData> {
    public final LazyListState scope;

    public HeaderDataProvider(LazyListState pagerLayoutInfo) {
        this.scope = pagerLayoutInfo;
    }

    @Override
    public final HeaderData invoke() {
        int defaultElevation = 4;
        float PACKED_VALUE = 0.08627451f;
        float baseOffset;
        float baseElevation;
        // While the first item is visible, elevation and shadow follow its scroll offset.
        if (this.scope.getFirstVisibleItemIndex() == 0) {
            int maxOffset = 50;
            // Scales the offset so that 50 pixels map to 1.0; an offset of 25 gives 0.5.
            baseOffset = (float)this.scope.getFirstVisibleItemScrollOffset() / (float)(maxOffset*1);
            // Alpha grows linearly and is capped at its starting value: offset 100 gives 2 ×
            // 0.08627451 / 4 ≈ 0.043, and any offset of 200 or more gives 0.08627451.
            PACKED_VALUE = RangesKt.coerceIn(baseOffset * PACKED_VALUE / (float)defaultElevation, 0.0f, PACKED_VALUE);
            // Offsets 1 to 49 get elevation 1 instead of truncating to 0.
            if (baseOffset > 0.0f && baseOffset < 1.0f) {
                defaultElevation = 1;
            } else {
                baseElevation = baseOffset;
                // Otherwise the truncated scaled offset is used, capped at 4: offset 0 gives 0,
                // offset 120 gives 2, and offset 500 gives 4.
                defaultElevation = baseElevation > ((float)defaultElevation) ? defaultElevation : (int)baseElevation;
            }
        }

        return new HeaderData(defaultElevation, PACKED_VALUE);
    }
}
