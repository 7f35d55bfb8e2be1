/*
 * Packages a call to SimulatorFragment.showTwoButtonRow with a fixed modifier, two strings and two
 * callbacks, so it can run later given only a Composer. invoke casts the first argument and passes
 * flags that ChangedFlagsUtil computes from 7.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeTwoLabelLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   /**
    * Both callbacks are handed to showTwoButtonRow in their stored order, onAction first; this
    * class never calls either one itself.
    */
   public final Function0 onAction;
   public final Function0 onSecondaryAction;

   public ComposeTwoLabelLambda(SimulatorFragment owner, Modifier modifier, String title, String subtitle, Function0 onAction, Function0 onSecondaryAction, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.onAction = onAction;
      this.onSecondaryAction = onSecondaryAction;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A first argument that is not a Composer throws ClassCastException.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      this.owner.showTwoButtonRow(this.modifier, this.title, this.subtitle, this.onAction, this.onSecondaryAction, composer, flags);
      return Unit.INSTANCE;
   }
}
