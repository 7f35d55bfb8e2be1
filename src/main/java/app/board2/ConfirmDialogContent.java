/*
 * Recomposition callback that calls BoardDetailsFieldKt.BoardDetailsField again with the eleven
 * captured values and the received Composer. Unlike ConfirmDialogAction, it keeps the caller's
 * flag words changed and changed1 and the defaults mask, and feeds them back on each re-entry.
 */
package app.board2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.effects.BoardDetailsData;

import app.boarddetails.BoardDetailsInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final Modifier modifier;
    public final BoardDetailsData boardData;
    public final String title;
    public final String subtitle;
    public final boolean editable;
    public final boolean enabled;
    public final BoardDetailsInfoUiModel info;
    public final Function0 clickAction;
    public final Function1 valueChangeAction;
    public final Function0 dismissAction;
    public final Function1 textChangeAction;
    /**
     * The flag words are stored exactly as received so invoke can rebuild them for the re-entry.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ConfirmDialogContent(Modifier modifier, BoardDetailsData boardData, String title, String subtitle, boolean editable, boolean enabled, BoardDetailsInfoUiModel info, Function0 clickAction, Function1 valueChangeAction, Function0 dismissAction, Function1 textChangeAction, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.boardData = boardData;
        this.title = title;
        this.subtitle = subtitle;
        this.editable = editable;
        this.enabled = enabled;
        this.info = info;
        this.clickAction = clickAction;
        this.valueChangeAction = valueChangeAction;
        this.dismissAction = dismissAction;
        this.textChangeAction = textChangeAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Only the first flag word has its lowest bit forced on before updateChangedFlags: changed
        // 6 becomes 7, while changed1 is updated as given and defaults passes through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // editable and enabled are adjacent booleans, and title and subtitle are adjacent Strings,
        // so swapping either pair here would compile and silently change behavior.
        BoardDetailsFieldKt.BoardDetailsField(modifier, boardData, title, subtitle, editable, enabled, info, clickAction, valueChangeAction, dismissAction, textChangeAction, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
