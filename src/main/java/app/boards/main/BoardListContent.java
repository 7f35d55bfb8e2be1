/*
 * Compose callback that calls MainFragment.PagesGrid. It passes the board list, modifier,
 * LazyListState, board-click callback, enabled flag and add-click callback captured at
 * construction, plus the Composer it receives.
 */
package app.boards.main;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoardListContent implements Function2 {
    public final MainFragment $screen;
    public final List $boards;
    public final Function0 $onAddClick;
    public final Modifier $modifier;
    /**
     * The LazyListState is passed to PagesGrid as its third argument.
     */
    public final LazyListState $pagerState;
    public final boolean $enabled;
    public final Function1 $onBoardClick;

    public BoardListContent(MainFragment mainFragment, List list, Modifier modifier, LazyListState pagerLayoutInfo, Function1 function1, boolean z, Function0 function0, int i) {
        this.$screen = mainFragment;
        this.$boards = list;
        this.$modifier = modifier;
        this.$pagerState = pagerLayoutInfo;
        this.$onBoardClick = function1;
        this.$enabled = z;
        this.$onAddClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is always derived from the constant 49, not from the Integer argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        // The arguments follow the constructor's parameter order, so a change to PagesGrid's
        // parameters means the constructor and this call must change together.
        this.$screen.PagesGrid(this.$boards, this.$modifier, this.$pagerState, this.$onBoardClick, this.$enabled, this.$onAddClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
