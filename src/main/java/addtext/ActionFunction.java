/*
 * Lets one class serve as several no-argument callbacks, with the constructor's kind code choosing
 * the action. Kind 0 marks the add-text dialog dismissed, kind 1 resets a password state, and any
 * other kind sets a MutableState to the editor's main pager.
 */
package addtext;

import password.EnterPasswordViewModel;

import androidx.compose.runtime.MutableState;

import app.paywall.editor.EditorAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
   public final int kind;
   public final Object target;

   public ActionFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((AddTextFragment)this.target).getAddTextViewModel().setDialogDismissed(true);
         return Unit.INSTANCE;
      case 1:
         // Unlike the other branches, this returns whatever reset() returns rather than Unit.
         return ((EnterPasswordViewModel)this.target).getPasswordState().reset();
      default:
         ((MutableState)this.target).setValue(EditorAction.MainPager.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
