/*
 * A sealed pair of parcelable singletons, Response and RedirectUrl, stored in the form settings'
 * submissionType.
 */
package app.form.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SubmissionType : Parcelable {
    @Parcelize
    data object Response : SubmissionType
    @Parcelize
    data object RedirectUrl : SubmissionType
}
