/*
 * A one-argument function that ignores its input and returns null, through a shared instance.
 */
package app.boards.main

class NullLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val instance = NullLambda()
    }
}
