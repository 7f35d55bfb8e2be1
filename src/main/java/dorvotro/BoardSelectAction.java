/*
 * Turns a board click into a call of onSelect with that board's uid string.
 */
package dorvotro;

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoardSelectAction implements Function0 {
   public final Function1 onSelect;
   public final BoardInfoUiModel board;

   public BoardSelectAction(Function1 onSelect, BoardInfoUiModel board) {
      this.onSelect = onSelect;
      this.board = board;
   }

   @Override
   public final Object invoke() {
      // The uid is read when the action runs, not when it is built.
      String uid = this.board.getUid();
      this.onSelect.invoke(uid);
      return Unit.INSTANCE;
   }
}
