/*
 * Recomposition entry that calls PreviewScreen again with the title, url, padding and four
 * callbacks captured when it was built. The flags it forwards are the stored changedFlags with bit
 * 0 set, passed through updateChangedFlags.
 */
package app.pages.web;

import androidx.compose.foundation.layout.PaddingValues;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
   public final String title;
   public final String url;
   public final PaddingValues padding;
   public final Function1 onUrlChanged;
   public final Function1 onTitleChanged;
   public final Function0 onRetry;
   public final Function1 onError;
   /**
    * Changed-flag bits taken from the original call; bit 0 is forced on before forwarding, so for
    * example 4 becomes 5.
    */
   public final int changedFlags;

   public ComposableWrapper(String title, String url, PaddingValues padding, Function1 onUrlChanged, Function1 onTitleChanged, Function0 onRetry, Function1 onError, int changedFlags) {
      this.title = title;
      this.url = url;
      this.padding = padding;
      this.onUrlChanged = onUrlChanged;
      this.onTitleChanged = onTitleChanged;
      this.onRetry = onRetry;
      this.onError = onError;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      changed = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
      // Re-invokes PreviewScreen (the editor's WebPagesScreen) with exactly the arguments captured at construction.
      PreviewComposableKt.PreviewScreen(this.title, this.url, this.padding, this.onUrlChanged, this.onTitleChanged, this.onRetry, this.onError, composer, changed);
      return Unit.INSTANCE;
   }
}
