/*
 * Parcelable form settings holding the action, the email, the response message, the redirect URL,
 * the Google authorization and Sheets URL state, and encrypted strings.
 */
package app.form.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormSettingsPresentationModel(
    val action: String?,

    val responseEmail: String,
    val responseMessage: String?,
    val redirectUrl: String?,

    val isGoogleAuthorized: Boolean,
    val googleAuthorizationUrl: String?,
    val googleSheetsUrl: String,
    val isGoogleSheetsUrlValid: Boolean,

    val encryptedGoogleSheetsUrl: String?,
    val encryptedEmail: String?,

    val submissionType: SubmissionType,

    ) : Parcelable
