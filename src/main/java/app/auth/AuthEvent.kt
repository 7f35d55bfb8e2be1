/*
 * Lists the one-shot events the auth view model posts to its screen: errors that carry a follow-up
 * event, sign-in results, loading, navigation steps and the marketing form.
 */
package app.auth

sealed class AuthEvent {
        internal class ShowError(val message: String?, val next: AuthEvent?) : AuthEvent()
    internal class Success(val userId: String?) : AuthEvent()
    internal class SignedInUser(val userId: String) : AuthEvent()
    internal data object MarketingForm : AuthEvent()
    internal object ShowLoading : AuthEvent()
    internal object Dismiss : AuthEvent()
    internal object GoBack : AuthEvent()
    internal object Finish : AuthEvent()
    internal data class WebMarketingFormClose(
        val hasOnboardingVideo: Boolean
    ) : AuthEvent()
}
