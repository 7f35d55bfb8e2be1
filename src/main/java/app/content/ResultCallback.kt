package app.content

import kotlinx.coroutines.CancellableContinuation
import vg.Bindings
import vg.DefaultParameterType

/** Creates the callback that fails [cont] with a [ShareException] carrying the error message. */
fun buildShareErrorCallback(cont: CancellableContinuation<String>): (String) -> Unit = { errorMessage ->
    cont.resumeWith(Result.failure(ShareException(errorMessage)))
}

/** Declares a function signature with two parameters of the default parameter type. */
fun buildFunctionSignature(name: String): Bindings.Builder.FunctionBuilder.() -> Unit = {
    signature(name, DefaultParameterType, DefaultParameterType)
}
