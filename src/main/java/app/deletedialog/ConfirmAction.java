/*
 * Click handler with two behaviors, chosen by kind. The casts in invoke throw ClassCastException
 * if the stored objects do not match the kind given.
 */
package app.deletedialog;

import app.actionbutton.ActionButtonItemUiModel;

import kotlin.jvm.internal.FunctionBase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmAction implements Function0 {
   public final int kind;
   public final Object $onConfirm;
   public final Object $state;

   public ConfirmAction(Object onConfirm, Object state, int kind) {
      this.kind = kind;
      this.$onConfirm = onConfirm;
      this.$state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kind 0 sets the state to false before running the action, so the action runs after
            // the flag is already cleared.
            Function0 action = (Function0)this.$onConfirm;
            ((MutableState)this.$state).setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
         default:
            ((Function1)this.$onConfirm).invoke(((ActionButtonItemUiModel)this.$state).getButtonStyle());
            return Unit.INSTANCE;
      }
   }
}
