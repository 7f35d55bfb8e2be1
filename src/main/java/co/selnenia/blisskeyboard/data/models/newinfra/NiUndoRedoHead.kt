/*
 * Holds four nullable strings and a Firebase Timestamp, and the companion's fromMap builds one
 * from a string-keyed map by reading each field under its own key.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

import com.google.firebase.Timestamp

data class NiUndoRedoHead(
    val action: String? = null,
    val actor: String? = null,
    val folder: String? = null,
    val function: String? = null,
    val time: Timestamp? = null,



) {
    companion object Factory {
        fun fromMap(map: Map<String, Any>?): NiUndoRedoHead? {
            // A null map gives null rather than an object with every field null.
            if (map == null) {
                return null
            }
            // A missing key gives null, but a value of another type makes its cast throw
            // ClassCastException.
            return NiUndoRedoHead(
                action = map["action"] as String?,
                actor = map["actor"] as String?,
                folder = map["folder"] as String?,
                function = map["function"] as String?,
                time = map["time"] as Timestamp?,
            )
        }
    }
}
