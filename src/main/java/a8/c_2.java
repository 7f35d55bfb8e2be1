/*
 * Turns a ByteBuffer into an image source. Method a copies the buffer's bytes into a Dh.g_2, wraps
 * that in a t_2 with a q_2 factory and no metadata, and returns an n_2 with a null mime type and
 * source MEMORY. The nested factory a_2 accepts any ByteBuffer.
 */
package a8;

import X7.q_2;
import X7.t_2;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public final class c_2 implements i_2 {
  @NotNull
  public final ByteBuffer a;
  @NotNull
  public final g8.k_2 b;

  public c_2(@NotNull ByteBuffer buffer, @NotNull g8.k_2 options) {
    a = buffer;
    this.b = options;
  }

  @Override
  public final Object a(@NotNull Continuation<? super h_2> continuation) {
    ByteBuffer byteBuffer = a;
    Dh.g_2 bufferSource;
    try {
      bufferSource = new Dh.g_2();
      // Writing consumes the buffer from its position to its limit and advances the position.
      bufferSource.write(byteBuffer);
    } finally {
      // Rewind so the buffer can be read again
      ((Buffer) byteBuffer).position(0);
    }
    Context context = b.a;
    q_2 sourceFactory = new q_2(context);
    t_2 imageSource = new t_2(bufferSource, sourceFactory, null);
    return new n_2(imageSource, null, X7.f_2.MEMORY);
  }

  public static final class a_2 implements i_2.a_2<ByteBuffer> {
    @Override
    public final i_2 a(Object data, g8.k_2 options) {
      ByteBuffer byteBuffer = (ByteBuffer) data;
      return new c_2(byteBuffer, options);
    }
  }
}
