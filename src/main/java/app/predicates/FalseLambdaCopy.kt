/*
 * Singleton no-argument predicate, identical to FalseLambda, that always returns false.
 */
package app.predicates

object FalseLambdaCopy : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
