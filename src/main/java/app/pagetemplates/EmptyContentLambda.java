package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Stateless, so one shared INSTANCE serves every caller with the same empty content.
 */
public final class EmptyContentLambda implements Function2 {
  public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    // Nothing to compose; only skip the group when the composer allows it
    if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
