// Stand-in for Customer.io's in-app message (Customer.io is not served here).
package io.customer.messaginginapp.type

data class InAppMessage(
    val messageId: String,
    val deliveryId: String?,
)
