package app.pelletra

/**
 * A three-argument callback that ignores its text and both integers.
 */
object NoOpTriConsumer : (String, Int, Int) -> Unit {
    override fun invoke(
        text: String,
        first: Int,
        second: Int
    ) {

    }
}
