/*
 * Callback that hides the share-limit dialog, passing false. It then asks the root router to set
 * pending media for the daily-share-limit upsell source, with null for the other two arguments,
 * and returns Unit.
 */
package app.folder.actions;

import app.monetization.UpsellSource;

import co.selnenia.blisskeyboard.ui.ContentActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAndOpenAction implements Function0 {
   public final PdfPreviewFragment fragment;

   public HideAndOpenAction(PdfPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      PdfPreviewFragment fragment = this.fragment;
      fragment.getPdfViewModel().hideShareLimitDialog(false);
      fragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
      return Unit.INSTANCE;
   }
}
