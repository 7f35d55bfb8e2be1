package app.run

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until [done] holds or [ms] pass. */
fun idleUntil(ms: Long = 15000, done: () -> Boolean) {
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
