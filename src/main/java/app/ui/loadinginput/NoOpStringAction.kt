package app.ui.loadinginput

/**
 * Stands in wherever a String callback is required but the value is unused.
 */
internal class NoOpStringAction : (String) -> Unit {
    /** No-op invoke that discards the provided string.
     *  @param it String to be discarded / ignored by the method.
     */
    override fun invoke(it: String) {
    }
}
