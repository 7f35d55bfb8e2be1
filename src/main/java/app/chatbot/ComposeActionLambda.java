/*
 * Packages a call to SimulatorFragment.showClickableText with a fixed modifier, text and click
 * callback, so it can run later given only a Composer. invoke casts its first argument to Composer
 * and passes flags that ChangedFlagsUtil computes.
 */
package app.chatbot;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ComposeActionLambda implements Function2 {
   public final SimulatorFragment owner;
   public final Modifier modifier;
   public final String text;
   /**
    * Forwarded unchanged to showClickableText; this class never invokes it itself.
    */
   public final Function0 onClick;

   public ComposeActionLambda(SimulatorFragment owner, Modifier modifier, String text, Function0 onClick, int changed) {
      this.owner = owner;
      this.modifier = modifier;
      this.text = text;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // Any argument that is not a Composer throws ClassCastException here.
      Composer composer = (Composer)composerObject;
      int flags = ChangedFlagsUtil.updateChangedFlags(7);
      // Flags always derive from 7; changedObject is never read.
      this.owner.showClickableText(this.modifier, this.text, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
