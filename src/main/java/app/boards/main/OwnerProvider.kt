/*
 * Supplies the fragment it was built with, typed as Any.
 */
package app.boards.main

class OwnerProvider(private val fragment: MainFragment) : Function0<Any> {
    override fun invoke(): Any = fragment
}
