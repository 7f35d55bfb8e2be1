/*
 * Holds the result of a form integration lookup, which is either Error with no data or Result.
 * Result carries the Google and PayPal authorization state, the spreadsheet link status and the
 * payment providers. Both are parcelable via @Parcelize.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface FormIntegrationStatus: Parcelable {
    @Parcelize
    data object Error : FormIntegrationStatus, Parcelable

    @Parcelize
    data class Result(
        val isGoogleAuthorized: Boolean,
        val googleAuthorizationUrl: String?,
        val spreadsheetUrlStatus: SpreadsheetUrlState,
        val spreadsheetUrl: String?,
        val isPaypalAuthorized: Boolean,
        val paypalAuthorizationUrl: String?,
        val merchantPrimaryEmailConfirmed: Boolean,
        val merchantPaymentsReceivable: Boolean,
        val paymentProviders: List<String>?,
        val email: String?,
    ) : FormIntegrationStatus, Parcelable
}
