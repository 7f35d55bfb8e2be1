/*
 * Immutable snapshot of the account screen's fields, built by AccountViewModel.loadData and
 * carried in the ShowData state.
 */
package ui.account

data class AccountViewData(
    val email: String,
    val name: String?,
    val phoneNumber: String?,
    val brand: String?,
    val activationPlanStringResource: Int,
    val hasActivePlan: Boolean,
    val isBranoZo: Boolean,
    val uploadVideoAvailable: Boolean,
    val isMonetized: Boolean,
    val videoUploadsUsed: Int,
    val videoUploadsLimit: Int,
    val isCurrentPlanFromGooglePlay: Boolean
)
