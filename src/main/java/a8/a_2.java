/*
 * Loads an image from the app's assets for a Uri. Method a drops the first path segment, opens
 * that asset through the Context held in the options' field a, and wraps the stream in a t_2 with
 * an r_2 factory and fresh metadata. It returns that as an n_2 tagged DISK, together with the mime
 * type that l8.h_2.b derives from the path. The nested factory a_3 builds a fetcher only for Uris
 * that l8.h_2.d accepts.
 */
package a8;


import Dh.F_2;
import Dh.y_2;

import X7.r_2;
import X7.t_2;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class a_2 implements i_2 {
  @NotNull
  public final Uri a;
  @NotNull
  public final g8.k_2 b;

  public a_2(@NotNull Uri uri, @NotNull g8.k_2 options) {
    a = uri;
    this.b = options;
  }

  @Override
  public final Object a(@NotNull Continuation<? super h_2> continuation) {
    try {
      // The asset path is the URI path without its first segment
      String path = CollectionsKt.P(CollectionsKt.D(1, a.getPathSegments()), "/", null, null, null, 62);
      g8.k_2 options = this.b;
      // The asset is opened on each call to a, so every call reads the asset afresh.
      F_2 source = y_2.b(y_2.g(options.a.getAssets().open(path)));
      Context context = options.a;
      X7.a_2 metadata = new X7.a_2();
      r_2 sourceFactory = new r_2(context);
      t_2 imageSource = new t_2(source, sourceFactory, metadata);
      String mimeType = l8.h_2.b(MimeTypeMap.getSingleton(), path);
      return new n_2(imageSource, mimeType, X7.f_2.DISK);
    } catch (Throwable thrown) {
      // Any failure, such as an IOException for a missing asset, reaches the caller unchanged and
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class a_3 implements i_2.a_2<Uri> {
    @Override
    public final i_2 a(Object data, g8.k_2 options) {
      Uri uri = (Uri) data;
      // Rejected Uris produce null instead of a fetcher.
      if (!l8.h_2.d(uri)) {
        return null;
      }
      return new a8.a_2(uri, options);
    }
  }
}
