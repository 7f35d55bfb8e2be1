package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public final PageTemplateFragment fragment;

  public ContentLambda(PageTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    W.n_2 composer = (W.n_2) p1;
    // Composes the fragment content unless the composer reports that this group can be skipped.
    if ((((Number) p2).intValue() & 3) != 2 || !composer.i()) {
      fragment.Content(composer, 0);
    } else {
      composer.C();
    }
    return Unit.INSTANCE;
  }
}
