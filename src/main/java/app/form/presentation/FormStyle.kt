package app.form.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a multiple-choice field takes answers: StyleA lets several options be picked, StyleB only
 * one.
 */
sealed interface FormStyle : Parcelable {
    @Parcelize
    data object StyleA : FormStyle
    @Parcelize
    data object StyleB : FormStyle
}
