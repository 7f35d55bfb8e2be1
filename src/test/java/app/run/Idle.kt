package app.run

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs the main looper (and its clock) until [done] holds or [ms] pass; the bound leaves room for
 * the JVM's cold start when a test is the first to draw Compose screens.
 */
fun idleUntil(ms: Long = 30000, done: () -> Boolean) {
    resumeComposeDispatcher()
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** Runs a suspending call off the main thread while the main looper keeps turning. */
fun <T> offMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching { runBlocking { block() } } }.start()
    idleUntil(20000) { result != null }
    return result!!.getOrThrow()
}

/**
 * Forgets FileProvider's roots, which it keeps for the JVM's life: each Robolectric test has its
 * own data dir, so roots cached by an earlier test would refuse this test's files.
 */
fun forgetFileProviderRoots() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
}

private var dispatcherTest = WeakReference<Application>(null)

/**
 * Compose's main dispatcher is made once in a JVM: it keeps the Choreographer and main-looper
 * handler of the first test, and remembers that it has posted its work there. Robolectric gives
 * each test its own and empties them after it, so once per test the dispatcher is pointed at this
 * test's and told to post anew (else coroutines on the main thread and redraws stop).
 */
fun resumeComposeDispatcher() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    if (dispatcherTest.get() === app) return
    dispatcherTest = WeakReference(app)
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun reset(target: Any, field: String, value: Any) =
        target.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(target, value)
    reset(main.frameClock, "choreographer", Choreographer.getInstance())
    reset(main, "choreographer", Choreographer.getInstance())
    reset(main, "handler", Handler(Looper.getMainLooper()))
    reset(main, "scheduledFrameDispatch", false)
    reset(main, "scheduledTrampolineDispatch", false)
    main.dispatch(EmptyCoroutineContext, Runnable {})
    AndroidUiDispatcher::class.java.getMethod("postFrameCallback\$ui_release", Choreographer.FrameCallback::class.java)
        .invoke(main, Choreographer.FrameCallback {})
}
