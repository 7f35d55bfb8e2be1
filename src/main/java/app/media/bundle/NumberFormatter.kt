package app.media.bundle

import java.util.Locale

/**
 * Short counts for badges: 999 stays "999", 1,250 gives "1.2K", 3,400,000 gives "3.4M".
 */
class NumberFormatter {
    companion object {
        @JvmStatic
        fun format(count: Int): String = when {
            count < 1_000 -> count.toString()
            count < 1_000_000 -> compact(count / 1_000.0, "K")
            else -> compact(count / 1_000_000.0, "M")
        }

        // One decimal, cut rather than rounded, and dropped when it is zero: 1.0 gives "1".
        private fun compact(value: Double, suffix: String): String {
            val tenths = (value * 10).toLong()
            val text = if (tenths % 10 == 0L) (tenths / 10).toString()
            else String.format(Locale.US, "%d.%d", tenths / 10, tenths % 10)
            return text + suffix
        }
    }
}
