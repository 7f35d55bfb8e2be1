package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless, so one shared INSTANCE serves every caller with the same empty content.
 */
public final class EmptyContentLambda implements Function2 {
  public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

  @Override
  public final Object invoke(Object p1, Object p2) {
    W.n_2 composer = (W.n_2) p1;
    // Nothing to compose; only skip the group when the composer allows it
    if ((((Number) p2).intValue() & 3) != 2 || !composer.i()) {
    } else {
      composer.C();
    }
    return Unit.INSTANCE;
  }
}
