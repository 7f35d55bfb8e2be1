package app.form.ui

import addtext.AddTextFragment

/**
 * Forwards a text value: mode 0 passes it to a callback, any other mode
 * shows it through the add-text screen's root router.
 */
class ForwardingAction2(private val receiver: Any, private val methodId: Int) :
    (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        when (methodId) {
            // Mode 0 needs a one-argument function as receiver, otherwise the cast throws
            // ClassCastException.
            0 -> (receiver as (String) -> Unit).invoke(value)
            else -> {
                // Any nonzero mode needs an AddTextFragment receiver.
                val shim = receiver as AddTextFragment
                shim.rootRouter.showMessage(value, true)
            }
        }
    }
}
