/*
 * Casts its argument to String, passes it to callback and returns Unit.
 */
package app.form.ui

class StringForwarder(val callback: (String) -> Unit) : Function1<Any?, Any?> {

    override fun invoke(provided: Any?): Any? {
        val payload = provided as String
        callback(payload)
        return Unit
    }
}
