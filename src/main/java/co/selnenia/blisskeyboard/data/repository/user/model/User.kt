/*
 * Models one user record mapped from a Firestore document; each property is nullable with a null
 * default, which gives a no-argument constructor, and absent fields stay null.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import com.google.firebase.firestore.DocumentId

data class User(
    @DocumentId val id: String? = null,
    val name: String? = null,
    val language: String? = null,
    val country: String? = null,
    val shortcut: String? = null,
    val timeZoneOffset: Float? = null,
    val appsflyerUid: String? = null,

    val store: Store? = null,
    val uiState: UiState? = null,
    val userSettings: UserSettings? = null,
    val plan: Plan? = null,
    val usage: Usage? = null,
    val marketing: Map<String, Any>? = null,

    val clients: List<String>? = null,
    val formResponseEmail: String? = null,
    val updatesBoards: List<String>? = null,
    val preferences: Preferences? = null,
    val branoZo: BranoZo? = null,

    ) {
}
