/*
 * A closed set of navigation actions: parameterless actions are singleton data objects, and the
 * others carry the identifiers they need.
 */
package navigation

sealed interface NavAction {
    data object CreateBoard : NavAction

    data object FillMarketingForm : NavAction

    data object SelectMessageTab : NavAction

    /**
     * Both ids default to empty strings rather than null.
     */
    data class CreatePage(
        val categoryId: String = "",
        val templateId: String = "",
    ) : NavAction

    data class OpenMessage(
        val messageId: String,
    ) : NavAction

    data class OpenPaywall(
        val campaignId: String?,
    ) : NavAction

    data class ResetPassword(
        val oobCode: String,
    ) : NavAction

    data class Academy(
        val path: String
    ) : NavAction
}
