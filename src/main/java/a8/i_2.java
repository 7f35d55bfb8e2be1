/*
 * Contract for fetchers, plus a factory that makes a fetcher from data and options (a_3 in a_2 may
 * return null).
 */
package a8;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public interface i_2 {
  Object a(@NotNull Continuation<? super h_2> continuation);

  interface a_2<T> {
    i_2 a(@NotNull Object data, @NotNull g8.k_2 options);
  }
}
