/*
 * Tag function that ignores its argument and always returns null.
 */
package checkout

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
