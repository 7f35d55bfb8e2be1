/*
 * Callback that posts the Idle pick result to the events of the media editor view model it holds,
 * then returns Unit.
 */
package app.folder.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenScreenAction implements Function0 {
   public final MediaEditorViewModel viewModel;

   public OpenScreenAction(MediaEditorViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.getEvents().postValue(PdfPickResult.Idle.INSTANCE);
      return Unit.INSTANCE;
   }
}
