/*
 * Returns the given Drawable as the fetch result, rasterizing it only when it is a vector.
 * VectorDrawable and L2.g_2 instances are drawn into a bitmap by l8.j_2.a using option fields b,
 * d, e and f, then rewrapped as a BitmapDrawable. The g_2 flag records whether that conversion
 * happened. The source is MEMORY either way.
 */
package a8;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public final class f_2 implements i_2 {
  @NotNull
  public final Drawable a;
  @NotNull
  public final g8.k_2 b;

  public f_2(@NotNull Drawable drawable, @NotNull g8.k_2 options) {
    a = drawable;
    this.b = options;
  }

  @Override
  public final Object a(@NotNull Continuation<? super h_2> continuation) {
    Bitmap.Config[] configs = l8.h_2.a;
    Drawable resultDrawable = a;
    // Example: a BitmapDrawable is not a vector, so it is returned as is with flag false.
    boolean isVector = resultDrawable instanceof VectorDrawable || resultDrawable instanceof L2.g_2;
    // Vector drawables are rasterized to a bitmap of the requested size
    if (isVector) {
      g8.k_2 options = this.b;
      Bitmap bitmap = l8.j_2.a(resultDrawable, options.b, options.d, options.e, options.f);
      Resources resources = options.a.getResources();
      // The rewrap uses the Resources of the options' Context (field a).
      resultDrawable = new BitmapDrawable(resources, bitmap);
    }
    return new g_2(resultDrawable, isVector, X7.f_2.MEMORY);
  }

  public static final class a_2 implements i_2.a_2<Drawable> {
    @Override
    public final i_2 a(Object data, g8.k_2 options) {
      Drawable drawable = (Drawable) data;
      return new f_2(drawable, options);
    }
  }
}
