package addbutton;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class HeaderDataProvider implements Function0 {
    public final LazyGridState listState;

    public HeaderDataProvider(LazyGridState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // Alpha stays within 0 to 1, and shadow alpha within 0 to 0.08627451. For example, a scroll offset of
        // 180 gives progress 0.5, so alpha is 0.5 and shadow alpha is capped at 0.08627451. When
        // the first visible item is not 0, alpha is 1 and elevation is 4.
        LazyGridState listState = this.listState;
        int firstIndex = listState.getFirstVisibleItemIndex();
        float shadowAlpha = 0.08627451F;
        float alpha = 1.0F;
        int elevation;
        if (firstIndex == 0) {
            // Fade the header in once the first item has scrolled past 130 px, over the next 100 px.
            float progress = (listState.getFirstVisibleItemScrollOffset() - 130) / 100.0F;
            if (progress < 0.0F) {
                progress = 0.0F;
            }
            if (!(progress > 1.0F)) {
                alpha = progress;
            }
            if (!(progress > 0.08627451F)) {
                shadowAlpha = progress;
            }
            elevation = 0;
        } else {
            elevation = 4;
        }
        return new HeaderData(alpha, shadowAlpha, elevation);
    }
}
