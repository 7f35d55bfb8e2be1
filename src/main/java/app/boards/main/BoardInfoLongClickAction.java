/*
 * Long-click action with the same body as BoardInfoClickAction: it sends the captured board's uid
 * to the captured callback and returns Unit.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoardInfoLongClickAction implements Function0 {
    public final BoardInfoUiModel $boardInfo;
    public final Function1 $onEdit;

    public BoardInfoLongClickAction(Function1 function1, BoardInfoUiModel boardInfoUiModel) {
        this.$onEdit = function1;
        this.$boardInfo = boardInfoUiModel;
    }

    @Override
    public final Object invoke() {
        // The uid is read when the action runs, from the model captured when the action was built.
        String uid = this.$boardInfo.getUid();
        this.$onEdit.invoke(uid);
        return Unit.INSTANCE;
    }
}
