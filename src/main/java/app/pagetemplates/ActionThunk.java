/*
 * Callback that picks its behaviour by kind. Kind 0 calls navigateBack on target and returns Unit;
 * any other kind returns target itself.
 */
package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
  public final int kind;
  public final Object target;

  public ActionThunk(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((PageTemplateFragment) this.target).navigateBack();
        return Unit.INSTANCE;
      default:
        return this.target;
    }
  }
}
