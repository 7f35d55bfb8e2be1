/*
 * Composable body that renders the fragment's Content, unless Compose may skip this group.
 */
package app.pagetemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
  public final PageTemplateFragment fragment;

  public ContentLambda(PageTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    // Only the low two bits of the changed flags are tested. Example: flags 2 while the composer
    // is skipping jumps to the group end; flags 0 or 1 always renders.
    if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
      fragment.Content(composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
