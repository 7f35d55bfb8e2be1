package app.messages

import app.boards.ui2.BoardView
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the router's back navigation, invoked without a target
class RouterBackHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), () -> Any? {
    /**
     * Casts the bound receiver to BoardView. Any other receiver throws ClassCastException.
     */
    override fun invoke() {
        (receiver as BoardView).navigateBack(null)
    }
}
