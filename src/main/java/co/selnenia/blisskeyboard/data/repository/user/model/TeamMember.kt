/*
 * Holds one team member's added time, email, status and owner flag.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

import com.google.firebase.Timestamp

/**
 * Every property has a default, so a member can be built without arguments.
 */
data class TeamMember(
    val added: Timestamp? = null,
    val email: String? = null,
    val status: String? = null,
    val isOwner: Boolean = false,
)
