/*
 * Composable body that sets up a styled container for the fragment's content. It builds a t0_2
 * from one color resource at full opacity and at 0.4 alpha, and passes u0_2.a_5.a of it to E_2.a.
 * With it goes a ContentLambda wrapped by ComposableLambdaKt.c under a fixed key. When the
 * composer may skip, it jumps to the group end instead.
 */
package app.pagetemplates;

import Q.t0_2;
import Q.u0_2;

import W.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;


public final class FragmentContentLambda implements Function2 {
  public final PageTemplateFragment fragment;
  
  public FragmentContentLambda(PageTemplateFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
      // Same color resource, once opaque and once at 40% alpha
      t0_2 borderStroke = new t0_2(ColorResources_androidKt.a(composer, 2131099711), Color.b(0.4F, ColorResources_androidKt.a(composer, 2131099711)));
      // The fixed key -1880329763 identifies the wrapped ContentLambda across recompositions.
      E_2.a(u0_2.a_5.a(borderStroke),
      ComposableLambdaKt.c(-1880329763, new ContentLambda(fragment), composer), composer, 56);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
