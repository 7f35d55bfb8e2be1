/*
 * Wraps an in-memory Bitmap in a BitmapDrawable without decoding it, using the Resources of the
 * options' Context (field a). The result is a g_2 with flag false and source MEMORY. The nested
 * factory a_2 accepts any Bitmap.
 */
package a8;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public final class b_2 implements i_2 {
  @NotNull
  public final Bitmap a;
  @NotNull
  public final g8.k_2 b;

  public b_2(@NotNull Bitmap bitmap, @NotNull g8.k_2 options) {
    a = bitmap;
    b = options;
  }

  @Override
  public final Object a(@NotNull Continuation<? super h_2> continuation) {
    // The Resources supply display density to the drawable, so options must carry a live Context.
    Resources resources = b.a.getResources();
    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, a);
    return new g_2(bitmapDrawable, false, X7.f_2.MEMORY);
  }

  public static final class a_2 implements i_2.a_2<Bitmap> {
    @Override
    public final i_2 a(Object data, g8.k_2 options) {
      Bitmap bitmap = (Bitmap) data;
      return new b_2(bitmap, options);
    }
  }
}
