/*
 * Pairs an optional Firebase timestamp with an optional, mutable list of message strings.
 */
package co.selnenia.blisskeyboard.data.models.updates

import com.google.firebase.Timestamp

import java.util.ArrayList

data class UpdateReadUnreadStatus(
    var after: Timestamp? = null,
    var messages: ArrayList<String>? = null
)
