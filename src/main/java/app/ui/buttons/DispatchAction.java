/*
 * Chooses one of three behaviours by kind, and each reads target as a different type. Kind 0 runs
 * target as a Function0, and kind 1 sends UpsellSource.EditorBanner through a FolderFragment's
 * view model. Any other kind computes a Float from LayoutCoordinates. A target whose type doesn't
 * fit its kind throws ClassCastException.
 */
package app.ui.buttons;

import app.garrinor.CalvoRiaViewModel;
import app.garrinor.FolderFragment;
import app.monetization.UpsellSource;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.compose.ComposeValues;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                CalvoRiaViewModel viewModel = ((FolderFragment) this.target).getViewModel();
                // getClass is called only to throw NullPointerException on a null view model
                // before sendEvent runs.
                viewModel.getClass();
                viewModel.sendEvent(UpsellSource.EditorBanner.INSTANCE);
                return Unit.INSTANCE;
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) this.target;
                // Takes the low 32 bits of sizeOf as the size. For example, size 200 with offset
                // -50 gives 0.25, offset 10 gives 0 and offset -300 gives 1. A size of 0 gives
                // 0/0, which is NaN for floats.
                int i = (int) (ComposeValues.sizeOf(coordinates) & 4294967295L);
                LayoutCoordinates coordinates2 = coordinates.getParentLayoutCoordinates();
                // When getParentLayoutCoordinates() returns null, the position falls back to 0.
                long position = coordinates2 != null ? ComposeValues.localPositionOf(coordinates2, coordinates, 0L) : 0L;
                float offset = ComposeValues.offsetY(position);
                float f = i;
                // offset clamped to [-size, 0], as a share of the size
                return Float.valueOf((Math.abs(kotlin.ranges.RangesKt.coerceIn(offset, -f, 0.0f)) - 0.0f) / (f - 0.0f) * 1.0f + 0.0f);
        }
    }
}
