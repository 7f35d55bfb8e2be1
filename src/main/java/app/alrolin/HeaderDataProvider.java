/*
 * Computes a fresh HeaderData from a LazyListState each time it is invoked. At the first list item
 * the values grow with the scroll offset in pixels, starting from zero at the top. Title scroll
 * reaches its cap first, then alpha reaches 1 at offset 40, and after that shadow and elevation
 * ramp up until offset 160.
 */
package app.alrolin;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.ranges.RangesKt;

import android.content.Context;

import app.timing.ViewUtils;

import kotlin.jvm.functions.Function0;

/**
 * When state.getFirstVisibleItemIndex() is not 0 the header stays at its full values: 6dp title scroll, alpha 1, shadow
 * 0.0863 and elevation 4.
 */
public final class HeaderDataProvider implements Function0 {
    public final Context context;
    public final LazyListState state;

    public HeaderDataProvider(Context context, LazyListState state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 6dp converted to pixels for this context. It serves as the cap on title scroll and as
        // the value used away from the first item.
        float titleScroll = ViewUtils.dpToPx(this.context, 6);
        LazyListState state = this.state;
        int index = state.getFirstVisibleItemIndex();
        float alpha = 1.0f;
        float shadowAlpha = 0.08627451f;
        int elevation = 4;
        if (index == 0) {
            float offset = state.getFirstVisibleItemScrollOffset();
            float halfOffset = offset / 2;
            // Title scroll follows half the offset, capped at 6dp.
            if (!(halfOffset > titleScroll)) {
                titleScroll = halfOffset;
            }
            alpha = offset / 40;
            if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            // Until alpha reaches 1 (offset below 40) there is no shadow and no elevation. For
            // example, offset 20 gives alpha 0.5, shadow 0 and elevation 0.
            if (alpha < 1.0f) {
                elevation = 0;
                shadowAlpha = 0.0f;
            } else {
                shadowAlpha = RangesKt.coerceIn((offset * 0.08627451f) / 160, 0.0f, 0.08627451f);
                // Elevation is truncated toward zero. Offset 40 gives shadow about 0.0216 and
                // elevation 1, offset 80 gives elevation 2, and offset 160 or more gives the full
                // shadow and elevation 4.
                elevation = (int) ((4 * shadowAlpha) / 0.08627451f);
            }
        }
        return new HeaderData(titleScroll, alpha, shadowAlpha, elevation);
    }
}
