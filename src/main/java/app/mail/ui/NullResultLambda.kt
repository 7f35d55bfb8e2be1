/*
 * Singleton that returns null for any input; GridItemsBuilder uses it to give every cell content
 * type null.
 */
package app.mail.ui

object NullResultLambda : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
