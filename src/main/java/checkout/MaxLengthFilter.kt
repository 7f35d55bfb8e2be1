/*
 * Passes text on only when it has at most 127 characters; longer input is dropped without notice.
 */
package checkout

internal class MaxLengthFilter(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 127) {
            callback(value)
        }
    }
}
