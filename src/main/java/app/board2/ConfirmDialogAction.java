/*
 * Recomposition callback that calls BoardDetails.BoardDetailsSection again with the fourteen
 * values captured at construction, in constructor order, plus the Composer it receives. The two
 * flag words come from the fixed values 1 and 0 through updateChangedFlags rather than from the
 * second argument. The trailing int constructor argument is not kept. Keeping the field list, the
 * constructor and the call in the same order is what ties each captured value to the right
 * parameter.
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

public final class ConfirmDialogAction implements Function2 {
    public final Modifier modifier;
    public final BoardDetailsData boardData;
    public final String title;
    public final String subtitle;
    public final BoardDetailsInfoUiModel info;
    public final boolean editable;
    public final String inputText;
    public final boolean inProgress;
    public final Function0 action;
    public final Function0 editAction;
    public final Function0 deleteAction;
    public final Function1 nameChangeAction;
    public final Function0 dismissAction;
    public final Function1 textChangeAction;

    public ConfirmDialogAction(Modifier modifier, BoardDetailsData boardData, String title, String subtitle, BoardDetailsInfoUiModel info, boolean editable, String inputText, boolean inProgress, Function0 action, Function0 editAction, Function0 deleteAction, Function1 nameChangeAction, Function0 dismissAction, Function1 textChangeAction, int i) {
        this.modifier = modifier;
        this.boardData = boardData;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.editable = editable;
        this.inputText = inputText;
        this.inProgress = inProgress;
        this.action = action;
        this.editAction = editAction;
        this.deleteAction = deleteAction;
        this.nameChangeAction = nameChangeAction;
        this.dismissAction = dismissAction;
        this.textChangeAction = textChangeAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Order matters, and the compiler will not catch every slip. title, subtitle and inputText
        // are all Strings; action, editAction, deleteAction and dismissAction are all Function0;
        // nameChangeAction and textChangeAction are both Function1. Swapping any two of a kind
        // still compiles.
        BoardDetails.BoardDetailsSection(modifier,
                boardData,
                title,
                subtitle,
                info,
                editable,
                inputText,
                inProgress,
                action,
                editAction,
                deleteAction,
                nameChangeAction,
                dismissAction,
                textChangeAction,
                composer,
                changed, RecomposeScopeImplKt.updateChangedFlags(0));
        return Unit.INSTANCE;
    }
}
