/*
 * Callback that sends the fragment back through navigateBack and returns Unit, with no kind
 * switch, unlike ActionThunk.
 */
package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteAction implements Function0 {
  public final PageTemplateFragment fragment;

  public RouteAction(PageTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.navigateBack();
    return Unit.INSTANCE;
  }
}
