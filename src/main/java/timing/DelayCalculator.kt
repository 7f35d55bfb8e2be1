package timing

/** Splits a span of seconds into whole hours and the minutes left over. */
object DelayCalculator {

    class Delay(val hours: Int, val minutes: Int)

    fun calculate(seconds: Int): Delay {
        val totalMinutes = seconds / 60
        return Delay(totalMinutes / 60, totalMinutes % 60)
    }
}
