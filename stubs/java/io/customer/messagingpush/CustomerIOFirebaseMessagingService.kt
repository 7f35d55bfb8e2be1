// Stand-in for Customer.io's push module (Customer.io is not served here). No Customer.io SDK
// runs, so it claims no message; it keeps the last token it was handed.
package io.customer.messagingpush

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object CustomerIOFirebaseMessagingService {
    var lastToken: String? = null
        private set

    /** Returns true when Customer.io handled the message itself; the stand-in handles none. */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean = false

    @JvmStatic
    fun onNewToken(context: Context, token: String) {
        lastToken = token
    }
}
