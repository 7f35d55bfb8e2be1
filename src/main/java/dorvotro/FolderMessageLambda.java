/*
 * Draws the empty-folder message text in AppTypography.messageStyle at black with alpha 0.6,
 * unless the changed bits allow skipping.
 */
package dorvotro;

import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ComposeValues;



import androidx.compose.ui.text.TextStyle;

import co.selnenia.blisskeyboard.R;
import unnamed.AppTypography;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderMessageLambda implements Function2 {
   /**
    * One shared instance serves as the content of ComposableSingletons.folderMessageLambda.
    */
   public static final FolderMessageLambda INSTANCE = new FolderMessageLambda();

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      // Low two bits equal to 2 while the composer is skipping means no string is loaded and the
      // group is skipped.
      if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
         c.skipToGroupEnd();
      } else {
         String message = StringResources_androidKt.stringResource(R.string.empty_folder_message, c, 0);
         TextStyle style = AppTypography.messageStyle;
         ComposeValues.text(message, null, ComposeValues.blackWithAlpha(0.6F), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, c, 384, 0, 65530);
      }

      return Unit.INSTANCE;
   }
}
