/*
 * Click action that reads the captured board's uid and passes it to the captured edit callback,
 * then returns Unit.
 */
package app.boards.main;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoardInfoClickAction implements Function0 {
    public final BoardInfoUiModel $boardInfo;
    public final Function1 $onEdit;

    public BoardInfoClickAction(Function1 function1, BoardInfoUiModel boardInfoUiModel) {
        this.$onEdit = function1;
        this.$boardInfo = boardInfoUiModel;
    }

    @Override
    public final Object invoke() {
        // The uid comes from the BoardInfoUiModel held since construction, because the field is
        // final and is never replaced.
        String uid = this.$boardInfo.getUid();
        this.$onEdit.invoke(uid);
        return Unit.INSTANCE;
    }
}
