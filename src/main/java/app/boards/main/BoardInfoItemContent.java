/*
 * Compose callback that calls MainFragment.BoardListItem for one board row. It passes the board
 * model, enabled flag, index, elevation, reorderable list state, edit callback and enabled-change
 * callback, all captured at construction, together with the Composer it receives.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import org.burnoutcrew.reorderable.ReorderableLazyListState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoardInfoItemContent implements Function2 {
    public final BoardInfoUiModel $boardInfo;
    public final boolean $enabled;
    public final int $index;
    public final float $elevation;
    /**
     * Holds a ReorderableLazyListState, not a callback. It reaches BoardListItem as the fifth
     * argument.
     */
    public final ReorderableLazyListState $onDelete;
    public final Function1 $onEdit;
    public final Function1 $onEnabledChange;
    public final MainFragment $screen;

    public BoardInfoItemContent(MainFragment mainFragment, BoardInfoUiModel boardInfoUiModel, boolean z, int i, float f, ReorderableLazyListState folderStyle, Function1 function1, Function1 function12, int i2) {
        this.$screen = mainFragment;
        this.$boardInfo = boardInfoUiModel;
        this.$enabled = z;
        this.$index = i;
        this.$elevation = f;
        this.$onDelete = folderStyle;
        this.$onEdit = function1;
        this.$onEnabledChange = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 3073 is the changed mask whatever Integer is passed in, because the second
        // argument is only cast and then ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        this.$screen.BoardListItem(this.$boardInfo, this.$enabled, this.$index, this.$elevation, this.$onDelete, this.$onEdit, this.$onEnabledChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
