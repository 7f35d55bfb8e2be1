package app.timing

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] while holding [mutex], so calls sharing the mutex run one at a time, and returns its
 * result no sooner than [minDurationMillis] after it started, so a fast answer does not flash by.
 */
suspend fun <T> withMinimumDuration(mutex: Mutex, minDurationMillis: Long, block: suspend () -> T): T =
    mutex.withLock {
        val start = SystemClock.elapsedRealtime()
        val result = block()
        val remaining = minDurationMillis - (SystemClock.elapsedRealtime() - start)
        if (remaining > 0) delay(remaining)
        result
    }
