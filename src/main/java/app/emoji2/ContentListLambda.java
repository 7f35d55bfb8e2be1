/*
 * Draws the menu bottom sheet. Each invoke passes the sheet state, item list, key click listener,
 * ContentTypeFilter and two actions to MenuBottomSheet.showMenuSheet. Unlike the fixed-flag
 * wrappers, it keeps the constructor's changed value and sends it on combined with 1 through
 * updateChangedFlags.
 */
package app.emoji2;

import java.util.List;

import app.garrinor.KeyClickListener;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentListLambda implements Function2 {
    public final SheetState sheetState;
    /**
     * The constructor stores the same List object it receives, with no copy, so changes made to
     * that list before invoke are what showMenuSheet sees.
     */
    public final List items;
    public final KeyClickListener listener;
    public final ContentTypeFilter filter;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Sent on as changed | 1, which always sets the lowest bit: 0 becomes 1, 6 becomes 7, and 7
     * stays 7.
     */
    public final int changed;

    public ContentListLambda(SheetState sheetState, List items, KeyClickListener listener, ContentTypeFilter filter, Function0 firstAction, Function0 secondAction, int changed) {
        this.sheetState = sheetState;
        this.items = items;
        this.listener = listener;
        this.filter = filter;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        MenuBottomSheet.showMenuSheet(this.sheetState, this.items, this.listener, this.filter, this.firstAction, this.secondAction, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
