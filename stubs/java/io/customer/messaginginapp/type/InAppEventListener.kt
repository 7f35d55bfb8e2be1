// Stand-in for Customer.io's in-app event listener (Customer.io is not served here).
package io.customer.messaginginapp.type

interface InAppEventListener {
    fun messageShown(message: InAppMessage)
    fun messageDismissed(message: InAppMessage)
    fun errorWithMessage(message: InAppMessage)
    fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String)
}
