package app.onboarding

import app.auth.AuthEvent
import app.auth.SignUpFragment

/**
 * Result of the phone verification that follows a new account's sign-up (kind 1, target the
 * SignUpFragment, payload its SignedInUser event): verified or skipped, the sign-up goes on to
 * the marketing form for that user.
 */
class LoadingInputCallback(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : (Boolean) -> Unit {
    override fun invoke(verified: Boolean) {
        when (kind) {
            1 -> {
                val fragment = target as SignUpFragment
                val event = payload as AuthEvent.SignedInUser
                fragment.viewModel.onFirstTimeUser(event.userId)
            }
        }
    }
}
