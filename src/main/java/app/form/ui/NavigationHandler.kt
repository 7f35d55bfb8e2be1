/*
 * Routes one callback to one of two fragments by type: 0 handles an export target choice on a
 * FormFragment, and any other value sets bottom bar visibility on an InsertContentFragment.
 */
package app.form.ui

import androidx.fragment.app.Fragment
import app.form.presentation.ExportTarget
import app.monetization.UpsellSource
import dorvotro.InsertContentFragment

/**
 * Handles an export target selection or a bottom bar visibility change, chosen by [type]
 */
class NavigationHandler(
    private val callback: Fragment,
    private val type: Int,
) : (Any?) -> Unit {
    /**
     * The casts throw ClassCastException if type does not match the fragment and argument given,
     * for example type 0 with a Boolean.
     */
    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                val call = callback as FormFragment
                val target = param as ExportTarget
                if (target == ExportTarget.GoogleSheetsTarget.INSTANCE) {
                    call.viewModel.logAuthorizationChanged(false)
                }
                // Only PostSubmissionTarget maps to FormPostSubmission; every other target,
                // GoogleSheetsTarget included, maps to FormGoogleSheets.
                call.rootRouter.setPendingMedia(
                    if (target == ExportTarget.PostSubmissionTarget.INSTANCE) {
                        UpsellSource.FormPostSubmission
                    } else {
                        UpsellSource.FormGoogleSheets
                    },
                )
            }

            else -> {
                val call = callback as InsertContentFragment
                call.setBottomBarVisible(param as Boolean)
            }
        }


    }
}
