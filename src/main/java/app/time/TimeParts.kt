package app.time

/**
 * A count of seconds split into whole hours, the minutes left over and the seconds left over,
 * e.g. 3725 gives 1 h, 2 min, 5 s.
 */
data class TimeParts(val hours: Int, val minutes: Int, val seconds: Int)

fun Int.timeParts(): TimeParts = TimeParts(this / 3600, this % 3600 / 60, this % 60)
