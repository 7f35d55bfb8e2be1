/*
 * Calls onSelect with the stored folder only when that folder's text is not null.
 */
package dorvotro;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FolderTextClickAction implements Function0 {
   public final FolderItem folder;
   public final Function1 onSelect;

   public FolderTextClickAction(FolderItem folder, Function1 onSelect) {
      this.folder = folder;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke() {
      FolderItem folder = this.folder;
      // For a folder with null text the click does nothing and still returns Unit.INSTANCE.
      if (folder.getText() != null) {
         this.onSelect.invoke(folder);
      }

      return Unit.INSTANCE;
   }
}
