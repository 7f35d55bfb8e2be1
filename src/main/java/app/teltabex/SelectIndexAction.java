package app.teltabex;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import app.compose.ComposeValues;

public final class SelectIndexAction implements Function1 {
    public final Pair[] ranges;
    public final Function1 onSelect;

    public SelectIndexAction(Pair[] ranges, Function1 onSelect) {
        this.ranges = ranges;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be an Offset. Each range's first and second must be Numbers.
        Offset offset = (Offset) value;
        Pair[] pairs = this.ranges;
        int i = 0;
        int index = 0;
        // Reports the index of every [start, end) range containing the pressed position
        while (i < pairs.length) {
            int nextIndex = index + 1;
            int start = ((Number) this.ranges[index].getFirst()).intValue();
            int end = ((Number) this.ranges[index].getSecond()).intValue();
            // Recomputed every iteration from the same offset. The int cast truncates toward zero.
            int position = (int) ComposeValues.offsetX(offset);
            // Ranges are half-open and may overlap, so onSelect can fire several times or not at
            // all. For example, position 5 with (0,5),(5,9) selects only index 1.
            if (start <= position && position < end) {
                this.onSelect.invoke(Integer.valueOf(index));
            }
            i++;
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
