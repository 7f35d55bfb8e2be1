package app.timing

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] while holding [mutex], so calls sharing the mutex run one at a time, and returns its
 * result no sooner than [minimumMillis] after the block started; a quick answer then doesn't just
 * flash the loading state.
 */
suspend fun <T> withMinimumDuration(mutex: Mutex, minimumMillis: Long, block: suspend () -> T): T =
    mutex.withLock {
        val start = SystemClock.elapsedRealtime()
        val result = block()
        val left = minimumMillis - (SystemClock.elapsedRealtime() - start)
        if (left > 0) {
            delay(left)
        }
        result
    }
