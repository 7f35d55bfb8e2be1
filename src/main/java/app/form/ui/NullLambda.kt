package app.form.ui

import kotlin.jvm.internal.Lambda

/**
 * Singleton lambda of one argument that always returns null
 * */
object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument is ignored; the result is null for every input, including null.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
