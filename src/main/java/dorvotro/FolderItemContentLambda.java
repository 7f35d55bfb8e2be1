/*
 * Replays FolderItemComposables.FolderItemRow with a stored folder, selection state, media
 * repository and select callback on the Composer passed to invoke.
 */
package dorvotro;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import app.content.adapter.SelectionState;
import app.media.MediaRepository;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FolderItemContentLambda implements Function2 {
   public final FolderItem folder;
   public final SelectionState viewModel;
   public final MediaRepository imageLoader;
   public final Function1 onSelect;

   public FolderItemContentLambda(FolderItem folder, SelectionState viewModel, MediaRepository imageLoader, Function1 onSelect, int changed) {
      this.folder = folder;
      this.viewModel = viewModel;
      this.imageLoader = imageLoader;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // The flags always come from updateChangedFlags(1); neither the constructor's changed value
      // nor invoke's changed argument is used.
      int i = ChangedFlagsUtil.updateChangedFlags(1);
      FolderItemComposables.FolderItemRow(this.folder, this.viewModel, this.imageLoader, this.onSelect, c, i);
      return Unit.INSTANCE;
   }
}
