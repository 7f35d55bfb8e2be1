/*
 * A sealed set of two parcelable singleton destinations, so a when over it can be exhaustive.
 */
package app.form.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface FormNavigation : Parcelable {
    @Parcelize
    data object Form : FormNavigation
    @Parcelize
    data object Checkout : FormNavigation
}
