/*
 * Holds the coroutine state for k_2's b call. When resumed, it stores the result in a, sets the
 * sign bit of c, and calls k_2.b again with itself.
 */
package a8;

import okhttp3.CacheControl;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "coil.fetch.HttpUriFetcher",
    f = "HttpUriFetcher.kt",
    l = 224,
    m = "executeNetworkRequest"
)
public final class l_2 extends ContinuationImpl {
  public Object a;
  public int c;
  public final k_2 b;

  public l_2(k_2 fetcher, ContinuationImpl continuation) {
    super(continuation);
    this.b = fetcher;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    this.a = result;
    // The sign bit tells b that this continuation is resuming, not starting a new call.
    this.c |= Integer.MIN_VALUE;
    CacheControl cacheControl = k_2.f;
    // The first argument is null on re-entry.
    return this.b.b(null, this);
  }
}
