/*
 * Groups an optional Timestamp, a string list and a map from strings to string lists, all null by
 * default.
 */
package co.selnenia.blisskeyboard.data.models.messages

import com.google.firebase.Timestamp

data class MessageReadStatus(
        var after: Timestamp? = null,
        var messages: ArrayList<String>? = null,
        var reactions: Map<String, ArrayList<String>>? = null
)
