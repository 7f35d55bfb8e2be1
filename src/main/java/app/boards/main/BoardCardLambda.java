/*
 * Holds the arguments of one MainFragment.BoardCard call so Compose can run that call again with
 * only a Composer. invoke replays the card with the same modifier, board info, selection flag,
 * corner radius, reorderable list state and click handlers it was built with.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import org.burnoutcrew.reorderable.ReorderableLazyListState;
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoardCardLambda implements Function2 {
    /**
     * These are the change bits from the first BoardCard call. invoke ORs them with 1 and passes
     * the result through updateChangedFlags before calling BoardCard again.
     */
    public final int $$changed;
    public final BoardInfoUiModel $boardInfo;
    public final float $cornerRadius;
    public final ReorderableLazyListState $folderStyle;
    public final boolean $isSelected;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final Modifier $modifier;
    public final MainFragment $tmp0_rcvr;

    public BoardCardLambda(MainFragment mainFragment, Modifier modifier, BoardInfoUiModel boardInfoUiModel, boolean z, float f, ReorderableLazyListState folderStyle, Function1 function1, Function1 function12, int i) {
        this.$tmp0_rcvr = mainFragment;
        this.$modifier = modifier;
        this.$boardInfo = boardInfoUiModel;
        this.$isSelected = z;
        this.$cornerRadius = f;
        this.$folderStyle = folderStyle;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit, so BoardCard recomposes on this replay even when none of
        // its captured inputs changed.
        this.$tmp0_rcvr.BoardCard(this.$modifier, this.$boardInfo, this.$isSelected, this.$cornerRadius, this.$folderStyle, this.$onClick, this.$onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
