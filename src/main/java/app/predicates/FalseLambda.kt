/*
 * Singleton no-argument predicate that always returns false.
 */
package app.predicates

object FalseLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
