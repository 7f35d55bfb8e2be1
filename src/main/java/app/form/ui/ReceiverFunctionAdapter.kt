package app.form.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 *  Bound function reference to [FormViewModel.setRedirectUrl]
 * */
class ReceiverFunctionAdapter(
    tokenType: Int,
    precedence: Any?,
    lambda: Class<*>?,
    variable: String,
    entryCharStream: String,
    identifier: Int
) : FunctionReferenceImpl(tokenType, precedence, lambda, variable, entryCharStream, identifier),
    Function1<String, Any?> {

    /**
     * The bound receiver must be a FormViewModel, or the cast throws. The argument is the redirect
     * URL.
     */
    override fun invoke(p1: String): Any? {
        (this.receiver as FormViewModel).setRedirectUrl(p1)
        return Unit
    }
}
