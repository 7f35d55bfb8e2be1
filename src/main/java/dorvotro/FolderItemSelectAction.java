/*
 * Calls onSelect with the stored FolderItem when invoked, returning Unit.INSTANCE.
 */
package dorvotro;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderItemSelectAction implements Function0 {
   public final Function1 onSelect;
   public final FolderItem folder;

   public FolderItemSelectAction(FolderItem folder, Function1 onSelect) {
      this.onSelect = onSelect;
      this.folder = folder;
   }

   @Override
   public final Object invoke() {
      this.onSelect.invoke(this.folder);
      return Unit.INSTANCE;
   }
}
